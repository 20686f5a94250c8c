// Stand-in for AMap's search SDK (com.amap.api:search): the type of a reverse geocode's answer,
// which the app's listeners receive but never ask for.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
