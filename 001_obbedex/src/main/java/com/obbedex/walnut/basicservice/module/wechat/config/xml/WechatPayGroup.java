/*
 * JAXB binds the XML root of the WeChat Pay server list to this class. When reading,
 * ServerMapAdapter turns the list of server elements into a map from app id to element. When
 * writing, it turns the map values back into a list. Callers look up an account through
 * getServers.
 */
package com.obbedex.walnut.basicservice.module.wechat.config.xml;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Root element "root" of wechatpay-servers.xml: the list of server elements, read into a map keyed
 * by app id.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement(name = "root")
public class WechatPayGroup {

	@XmlJavaTypeAdapter(value = ServerMapAdapter.class)
	private Map<String, WechatPayElement> servers = Maps.newHashMap();

	public Map<String, WechatPayElement> getServers() {
		return servers;
	}

	@XmlAccessorType(value = XmlAccessType.FIELD)
	public static class ServerConfigType {
		@XmlElement(name = "server")
		private List<WechatPayElement> servers = Lists.newArrayList();
	}

	public static final class ServerMapAdapter extends XmlAdapter<ServerConfigType, Map<String, WechatPayElement>> {
		@Override
		public Map<String, WechatPayElement> unmarshal(ServerConfigType v) {
			Map<String, WechatPayElement> map = Maps.newHashMap();
			for (WechatPayElement server : v.servers) {
				// If two servers share an appId, the later one replaces the earlier, so only the
				// last one read is kept. A server with no appId is stored under the null key,
				// which HashMap allows.
				map.put(server.getAppId(), server);
			}
			return map;
		}

		@Override
		public ServerConfigType marshal(Map<String, WechatPayElement> v) {
			ServerConfigType type = new ServerConfigType();
			type.servers.addAll(v.values());
			return type;
		}
	}
}
