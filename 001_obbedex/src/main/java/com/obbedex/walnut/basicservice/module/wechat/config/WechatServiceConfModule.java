/*
 * Base Guice module that binds a WechatPayGroup under a given binding annotation. The config is
 * either parsed from an XML string with JAXB or passed in as an object; the XML path checks and
 * unmarshals the string, then hands the result to the object path.
 */
package com.obbedex.walnut.basicservice.module.wechat.config;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.inject.AbstractModule;
import com.obbedex.walnut.basicservice.module.wechat.config.xml.WechatPayGroup;
import com.my.mycommon.xml.JAXBUtil;

import java.lang.annotation.Annotation;

public abstract class WechatServiceConfModule extends AbstractModule {
	protected synchronized void bindPayXmlConfByAnnotation(
			Class<? extends Annotation> annotation, String serversXml) {
		// Null or empty XML fails with IllegalArgumentException before any parsing.
		Preconditions.checkArgument(!Strings.isNullOrEmpty(serversXml), "serversXml");
		WechatPayGroup servers = (WechatPayGroup) JAXBUtil.unmarshal(WechatPayGroup.class,
				serversXml);
		bindPayConfByAnnotation(annotation, servers);
	}

	protected synchronized void bindPayConfByAnnotation(
			Class<? extends Annotation> annotation, WechatPayGroup servers) {
		Preconditions.checkArgument(servers != null, "servers");
		bind(WechatPayGroup.class).annotatedWith(annotation).toInstance(servers);
	}
}
