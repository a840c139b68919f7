/*
 * Base Guice module that binds an SmsGroup under a binding annotation chosen by the subclass. The
 * XML variant parses the text with JAXB and then hands the result to the same binding method as
 * the direct variant.
 */
package com.obbedex.walnut.basicservice.module.sms.config;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.inject.AbstractModule;
import com.obbedex.walnut.basicservice.module.sms.config.xml.SmsGroup;
import com.my.mycommon.xml.JAXBUtil;

import java.lang.annotation.Annotation;

public abstract class SmsServiceConfModule extends AbstractModule {

    protected synchronized void bindPayXmlConfByAnnotation(Class<? extends Annotation> annotationType, String serversXml) {
        // Null or empty XML fails here with IllegalArgumentException, before any parsing.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(serversXml), "serversXml");
        SmsGroup servers = (SmsGroup) JAXBUtil.unmarshal(SmsGroup.class, serversXml);

        bindPayConfByAnnotation(annotationType, servers);
    }

    protected synchronized void bindPayConfByAnnotation(
            Class<? extends Annotation> annotationType, SmsGroup servers) {
        Preconditions.checkArgument(servers != null, "servers");
        // toInstance shares this one SmsGroup with every injection point that carries the
        // annotation. Binding the same annotation twice makes Guice fail when the injector is
        // built.
        bind(SmsGroup.class).annotatedWith(annotationType).toInstance(servers);
    }
}
