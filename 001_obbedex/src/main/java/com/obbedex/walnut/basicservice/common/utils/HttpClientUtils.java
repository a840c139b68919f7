package com.obbedex.walnut.basicservice.common.utils;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Plain HTTP calls of the outside gateways (the SMS gateway).
 */
public final class HttpClientUtils {

	private static final HttpClient CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1)
			.connectTimeout(Duration.ofSeconds(10)).build();

	private HttpClientUtils() {
	}

	/**
	 * POSTs body to url and returns the response text; charset (UTF-8 when null) encodes both.
	 */
	public static String doPostURL(String url, String body, String charset) throws IOException, InterruptedException {
		Charset cs = charset == null ? StandardCharsets.UTF_8 : Charset.forName(charset);
		HttpRequest request = HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(30))
				.header("Content-Type", "application/json; charset=" + cs.name())
				.POST(HttpRequest.BodyPublishers.ofString(body, cs)).build();
		return CLIENT.send(request, HttpResponse.BodyHandlers.ofString(cs)).body();
	}
}
