/*
 * Wraps an AMap 2D MapView so markers can be shown and the camera fitted to them, and offers
 * static helpers for point-to-point distance and for handing a location to an installed external
 * map app. The two-argument constructor must run first: it forwards onCreate to the MapView, takes
 * the AMap from it and sets the location-dot style, zoom and UI, and setPoint and clear then use
 * that AMap. The no-argument constructor leaves aMap null, so on such an instance only the static
 * methods can be used. For navigation, isCheckMap asks isAvilible which of the two apps are
 * installed, then showMapDialog lets the user pick one and builds that app's URI, converting
 * coordinates through gaoDeToBaidu for the Baidu app.
 */
package com.telrovex.app.takeaway.takeawayutils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.orhanobut.logger.Logger;
import com.telrovex.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MapUtils {

	private MapView mMapView;
	/**
	 * Set only by the two-argument constructor; setPoint and clear dereference it.
	 */
	private AMap aMap;
	private MyLocationStyle myLocationStyle;
	private UiSettings mUiSettings;
	public MapUtils(){

	}
	/**
	 * Only onCreate is forwarded here, with the saved state; the host is left to forward the
	 * MapView's other lifecycle callbacks.
	 */
	public MapUtils(MapView mapView, Bundle savedInstanceState) {
		this.mMapView = mapView;
		mMapView.onCreate(savedInstanceState);
		aMap = mMapView.getMap();
		myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类myLocationStyle.
		myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
		aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
		aMap.setMyLocationEnabled(false);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
		aMap.moveCamera(CameraUpdateFactory.zoomTo(12));//设置缩放级别
		mUiSettings = aMap.getUiSettings();
		mUiSettings.setZoomControlsEnabled(false); // 不显示默认缩放工具
	}


	/**
	 * 标记多个标点
	 */
	public void setPoint(ArrayList<MarkerOptions> markerOptions, int outsize) {
		//构造LatLngBounds
		LatLngBounds.Builder builder = new LatLngBounds.Builder();

		// Each option becomes a marker with its info window opened, and its position widens the
		// bounds, so the camera move below frames every added marker; for example outsize 100
		// leaves 100 pixels of padding on each side.
		for (int i = 0; i < markerOptions.size(); i++) {
			Marker marker = aMap.addMarker(markerOptions.get(i));
			marker.showInfoWindow();
			//把所有点都include进去（LatLng类型）
			builder.include(marker.getPosition());
		}
		//第二个参数为四周留空宽度/像素
		aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), outsize));

	}


	/**
	 * 清除覆盖在地图上的所有覆盖物
	 */
	public void clear() {
		// Removes every overlay on this AMap, including markers added by setPoint.
		aMap.clear();
	}

	//测量两点间距离
	public static long measureDistance(LatLng sourceLatLng, LatLng trmLatLng) {
		// The float distance is cast to long, which drops the fraction: 1234.9 becomes 1234.
		return (long) AMapUtils.calculateLineDistance(sourceLatLng, trmLatLng);
	}

	/**
	 * 判断当前手机安装了哪些地图 并拉起导航
	 *
	 * @param context
	 */
	public static void isCheckMap(final double lng, final double lat, final String name, final Context context) {

		// The display labels, not the package names, are passed on, in the order
		// getInstalledPackages returned the packages.
		ArrayList<String> mapList = isAvilible("com.baidu.BaiduMap", "com.autonavi.minimap", context);
		if (mapList.size() > 0) {
			showMapDialog(mapList.toArray(new String[mapList.size()]), lng, lat, name, context);
		} else {
			ToastUtil.showShort("您还未安装百度地图或高德地图！");
		}
	}


	/**
	 * 检查手机上是否安装应用
	 */
	public static ArrayList<String> isAvilible(String BaiduPackageName, String GaoDePackageName, Context context) {
		// Scans the installed packages once; each match adds its display label, so the result
		// holds zero, one or two labels that showMapDialog later compares by text.
		PackageManager pm = context.getPackageManager();
		// 获取手机内所有应用
		List<PackageInfo> packageInfo = pm.getInstalledPackages(0);
		ArrayList<String> packageNames = new ArrayList<String>();
		if (packageInfo != null) {
			for (PackageInfo info : packageInfo) {
				if (info.packageName.equals(BaiduPackageName)) {
					packageNames.add("百度地图");
				} else if (info.packageName.equals(GaoDePackageName)) {
					packageNames.add("高德地图");
				}
			}
		}
		return packageNames;
	}

	/**
	 * 调用百度地图、高德地图选择弹出框，选择调用相应地图
	 */
	private static void showMapDialog(final String[] stringItems, final double lng, final double lat, final String name, final Context context) {
		// Items are the labels from isAvilible; the click handler maps a position back to its
		// label and treats any label other than the Baidu one as the AMap choice.
		ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
		dialog.title("请选择地图").show();
		dialog.setOnOperItemClickL(new OnOperItemClickL() {
			@Override
			public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 百度地图
				if (stringItems[position].equals("百度地图")) {
					double result[];
					// result[0] is the converted longitude and result[1] the latitude, so the
					// URI's location is written latitude first.
					result = gaoDeToBaidu(lng, lat);
					Logger.d(result);
					Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/marker?location="
							+ result[1] + "," + result[0] + "&title=" + name
							+ "&content=" + "" + "&traffic=on"));
					context.startActivity(i1);
				} // 高德地图
				else {
					// Coordinates go out unconverted here; setPackage restricts the intent to the
					// AMap app's package.
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=ylbh" + "&poiname=" + name
							+ "&lat=" + lat + "&lon=" + lng + "&dev=0");
					intent.setData(uri);
					intent.setPackage("com.autonavi.minimap");
					context.startActivity(intent);
				}

				// Runs after the map activity is started, whichever branch ran.
				dialog.dismiss();
			}
		});
	}

	/**
	 * 高德地图转百度地图
	 *
	 * @param gd_lon 高德经度坐标
	 * @param gd_lat 高德纬度坐标
	 * @return 百度坐标
	 */
	private static double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
		double[] bd_lat_lon = new double[2];
		// pi/180 scaled by 3000, the factor both small periodic corrections below use.
		double PI = 3.14159265358979324 * 3000.0 / 180.0;
		double x = gd_lon, y = gd_lat;
		// Works in polar form: z is the distance from the origin and theta the angle, each nudged
		// by a small periodic term, then both are turned back into x and y and shifted by fixed
		// offsets.
		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
		double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
		bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
		bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
		return bd_lat_lon;
	}


}
