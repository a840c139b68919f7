/* Stand-in for the maker's framework (com.my.mycommon.xml): reads an XML classpath resource into
 * a JAXB root class. */
package com.my.mycommon.xml;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;

public class JAXBUtil {

    public static Object unmarshal(Class<?> rootClass, String resource) {
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalArgumentException("resource not found: " + resource);
            }
            return JAXBContext.newInstance(rootClass).createUnmarshaller().unmarshal(in);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot read " + resource, e);
        }
    }
}
