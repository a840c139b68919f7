/*
 * JAXB model of the SMS server configuration. Under the root element, the servers element holds
 * repeated server entries. ServerMapAdapter converts that list into a map keyed by account id when
 * reading, and back into a list when writing, so code can look up a server directly by its
 * account.
 */
package com.obbedex.walnut.basicservice.module.sms.config.xml;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement(name = "root")
public class SmsGroup {
    @XmlJavaTypeAdapter(value = ServerMapAdapter.class)
    private Map<String, SmsElement> servers = Maps.newHashMap();

    public SmsGroup() {
        super();
    }

    public Map<String, SmsElement> getServers() {
        return servers;
    }

    public void setServers(Map<String, SmsElement> servers) {
        this.servers = servers;
    }

    /**
     * This is the shape on the wire, for example a servers element containing two server children,
     * which JAXB reads as a two-element list.
     */
    @XmlAccessorType(value = XmlAccessType.FIELD)
    public static class ServerConfigType {
        @XmlElement(name = "server")
        private List<SmsElement> servers;

        public List<SmsElement> getServers() {
            return servers;
        }

        public void setServers(List<SmsElement> servers) {
            this.servers = servers;
        }
    }

    public static final class ServerMapAdapter extends XmlAdapter<ServerConfigType, Map<String, SmsElement>> {
        @Override
        public Map<String, SmsElement> unmarshal(ServerConfigType v) throws Exception {
            Map<String, SmsElement> map = Maps.newHashMap();

            for (SmsElement server : v.getServers()) {
                Preconditions.checkArgument(!map.containsKey(server.getAccountId()), "Duplicate key %s",
                        server.getAccountId());
                map.put(server.getAccountId(), server);
            }
            return map;
        }

        @Override
        public ServerConfigType marshal(Map<String, SmsElement> v) throws Exception {

            List<SmsElement> servers = Lists.newArrayList();
            Set<Map.Entry<String, SmsElement>> set = v.entrySet();
            for (Iterator<Map.Entry<String, SmsElement>> iter = set.iterator(); iter.hasNext();) {
                Map.Entry<String, SmsElement> entry = iter.next();
                servers.add(entry.getValue());
            }

            ServerConfigType type = new ServerConfigType();
            type.setServers(servers);
            return type;
        }
    }
}
