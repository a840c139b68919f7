package com.obbedex.walnut.basicservice.common.utils;

/**
 * 地理坐标工具. Coordinates are stored as longs: degrees multiplied by SCALE.
 */
public final class GeoUtils {

	/**
	 * Degrees times SCALE give the stored long coordinate.
	 */
	public static final long SCALE = 1000000L;

	/**
	 * Equatorial earth radius in meters.
	 */
	private static final double EARTH_RADIUS = 6378137.0;

	private GeoUtils() {
	}

	/**
	 * Great-circle distance in meters between two points given in degrees (haversine).
	 */
	public static double GetDistance(double lat1, double lng1, double lat2, double lng2) {
		double radLat1 = Math.toRadians(lat1);
		double radLat2 = Math.toRadians(lat2);
		double a = radLat1 - radLat2;
		double b = Math.toRadians(lng1) - Math.toRadians(lng2);
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
		return s * EARTH_RADIUS;
	}
}
