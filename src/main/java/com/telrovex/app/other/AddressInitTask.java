/*
 * The activity is held only weakly, so a pending task does not keep it alive. Results are dropped
 * when it is gone or finishing. Reading and parsing happen in doInBackground; the failure check
 * and both callback calls happen in onPostExecute on the main thread.
 */
package com.telrovex.app.other;

import android.app.Activity;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.takeaway.takeawaymodel.MyCity;
import com.telrovex.app.takeaway.takeawaymodel.MyCounty;
import com.telrovex.app.takeaway.takeawaymodel.MyProvince;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Loads the provinces, cities and counties for the area pickers off the main thread from the
 * asset "city.json": a JSON array of {"areaName", "cityList": [{"areaName",
 * "countyList": [{"id", "areaName"}]}]}. The callback gets them as MyProvince list and as the
 * picker's Province list; each caller overrides the one it uses.
 */
public class AddressInitTask extends AsyncTask<Void, Void, List<MyProvince>> {

    /**
     * Public, so other code can name the same asset. It must match a file in the app's assets, or
     * open throws and the task reports failure.
     */
    public static final String ASSET = "city.json";

    /**
     * Weak, so the task does not keep the activity from being garbage-collected; both phases check
     * it for null.
     */
    private final WeakReference<Activity> mActivity;
    private final InitCallback mCallback;

    public AddressInitTask(Activity activity, InitCallback callback) {
        mActivity = new WeakReference<>(activity);
        mCallback = callback;
    }

    @Override
    protected List<MyProvince> doInBackground(Void... params) {
        // With the activity gone there is no AssetManager to read from. The task returns null, and
        // onPostExecute then finds the same null activity and calls no callback.
        Activity activity = mActivity.get();
        if (activity == null) {
            return null;
        }
        try {
            InputStream in = activity.getAssets().open(ASSET);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the stream in 8192-byte chunks until read returns -1. A 20000-byte file takes
            // reads of 8192, 8192 and 3616 bytes.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            // Decoded as UTF-8 explicitly rather than with the platform default, then parsed as an
            // array of MyProvince.
            return JSON.parseArray(out.toString("UTF-8"), MyProvince.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<MyProvince> provinces) {
        Activity activity = mActivity.get();
        // Skipping a finishing activity stops the callback from updating a screen that is closing;
        // in that case no callback method runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // An empty array is treated like a read or parse failure, so a success callback never
        // receives an empty list.
        if (provinces == null || provinces.isEmpty()) {
            mCallback.onDataInitFailure();
            return;
        }
        // Both overloads are called in this order, and both are default no-ops. Each caller
        // overrides only the form it needs, yet the conversion runs either way.
        mCallback.onDataInitSuccess(provinces);
        mCallback.onDataInitSuccess(toPickerData(provinces));
    }

    /**
     * Keeps only area names in input order, so county ids are dropped. A null cityList or
     * countyList gives a node with no children instead of an error: one province with two cities,
     * the second having a null countyList, becomes one Province with two Cities, the second with
     * no counties.
     */
    private static ArrayList<Province> toPickerData(List<MyProvince> provinces) {
        ArrayList<Province> result = new ArrayList<>();
        for (MyProvince p : provinces) {
            Province province = new Province(p.getAreaName());
            if (p.getCityList() != null) {
                for (MyCity c : p.getCityList()) {
                    City city = new City(c.getAreaName());
                    if (c.getCountyList() != null) {
                        for (MyCounty county : c.getCountyList()) {
                            city.getCounties().add(new County(county.getAreaName()));
                        }
                    }
                    province.getCities().add(city);
                }
            }
            result.add(province);
        }
        return result;
    }

    /**
     * onDataInitFailure is the only abstract method, so each implementer must handle failure,
     * while the success overloads are optional.
     */
    public interface InitCallback {
        void onDataInitFailure();

        /** The areas for the takeaway pickers. */
        default void onDataInitSuccess(List<MyProvince> provinces) {
        }

        /** The same areas for AddressPicker. */
        default void onDataInitSuccess(ArrayList<Province> provinces) {
        }
    }
}
