// Stand-in for AMap's forward-geocoding result (services.geocoder); the app only receives it in the listener
// signature and never searches forward.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
