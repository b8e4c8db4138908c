// Stands in for RxPermissions (com.tbruyelle.rxpermissions2): runtime permission requests as an Observable.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Fragment fragment;
    private final FragmentActivity activity;

    public RxPermissions(@NonNull Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    /** Emits true when every permission is granted, asking the user for those not granted yet. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            FragmentActivity host = activity != null ? activity : fragment.getActivity();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) return Observable.just(true);
            FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
            PermissionsFragment asker = (PermissionsFragment) manager.findFragmentByTag(TAG);
            if (asker == null) {
                asker = new PermissionsFragment();
                manager.beginTransaction().add(asker, TAG).commitNowAllowingStateLoss();
            }
            // Each request replaces the subject, so a request still waiting when another starts
            // never gets its answer; RxPermissions keeps one subject per permission.
            asker.result = PublishSubject.create();
            asker.requestPermissions(missing.toArray(new String[0]), 42);
            return asker.result;
        });
    }

    /** Headless fragment that receives the system's answer. */
    public static class PermissionsFragment extends Fragment {
        PublishSubject<Boolean> result;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0; // empty when the request was cancelled
            for (int grant : grantResults) granted &= grant == PackageManager.PERMISSION_GRANTED;
            result.onNext(granted);
            result.onComplete();
        }
    }
}
