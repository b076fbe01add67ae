/*
 * Acts as the launch screen that checks runtime permissions and then hands off to
 * CustomUnityActivity. onCreate logs the permission-start event. On API 23 and above it collects
 * any required permissions not yet granted and asks for them; older versions skip straight ahead.
 * Every path, including a refused request, reaches allPermissionGranted, which goes through
 * checkShowSplashAd to goToGameActivity; that starts the game activity and finishes this one. With
 * the required list empty, the check finds nothing lacking and continues at once without
 * prompting.
 */
package com.alnotor.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.alnotor.common.analysis.AnalysisMgrHolder;
import com.alnotor.sdk.Constant;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {
    private static final String TAG = "--CustomUnityActivity";
    // 请求权限码
    public static final int REQUEST_NEED_PERMISSIONS = 0x400;
    // 权限列表
    private static final String[] NEED_PERMISSION_LIST = new String[]{};
    private AlertDialog permissionAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalysisMgrHolder.instance.logEvent(Constant.EVENT_PERMISSION_START, null);
        // Runtime permission requests exist only from API 23. Below that, permissions are granted
        // at install time, so the flow continues immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            allPermissionGranted();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 所有权限已被允许
     */
    private void allPermissionGranted() {
        checkShowSplashAd();
    }

    /**
     * 检查并显示开场广告
     */
    private void checkShowSplashAd() {
        goToGameActivity();
    }

    /**
     * 跳转到游戏所在的activity
     */
    private void goToGameActivity() {
        Intent intent = new Intent();
        intent.setClass(this, CustomUnityActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a game activity already on the back stack: activities
        // above it are cleared and this intent goes to its onNewIntent, so no second instance is
        // created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the game does not return
        // here.
        finish();
    }

    //****************************************申请权限相关开始*************************************************************

    /**
     * 检查权限并请求
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();

        // 将没有允许的权限加到lackedPermission
        for (int i = 0; i < NEED_PERMISSION_LIST.length; i++) {
            String permission = NEED_PERMISSION_LIST[i];
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "permission not granted: " + permission);
                lackedPermission.add(permission);
            }
        }

        // 都允许了，直接进入到下一个页面
        if (lackedPermission.size() == 0) {
            Log.d(TAG, "permission all granted");
            allPermissionGranted();
            return;
        }

        // 权限请求
        String[] permissions = new String[lackedPermission.size()];
        lackedPermission.toArray(permissions);
        // The request is asynchronous: the activity stays open and the flow resumes in
        // onRequestPermissionsResult under this request code.
        requestPermissions(permissions, REQUEST_NEED_PERMISSIONS);
        for (String p : permissions) {
            Log.d(TAG, "requestPermissions " + p);
        }
    }

    /**
     * 结果检测所有需要的权限是否全部被允许
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // Returns false at the first DENIED entry and true otherwise, including for an empty
        // array, which the system delivers when the request is interrupted. For example, {GRANTED,
        // DENIED} gives false.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 权限请求结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //判断权限申请结果并调用相应方法
        if (requestCode == REQUEST_NEED_PERMISSIONS) {
            // A refusal still leads to the game, so denying a permission does not block startup.
            boolean allGranted = hasAllPermissionsGranted(grantResults);
            if (allGranted) {
                // 所有需要的权限都允许了
                allPermissionGranted();
            } else {
                // 所有需要的权限并没有全部允许
                allPermissionGranted();
            }
        }
    }

    /**
     * 弹出提示要打开权限的dialog
     */
    private void showPermissionDialog() {
        // Builds a prompt whose confirm button opens this app's system settings page and finishes
        // the splash; dismissing the prompt does nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        builder.setMessage("缺少必要的权限，将无法正常体验游戏，请在设置中打开必要的权限!");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                finish();
            }
        });
        permissionAlertDialog = builder.create();
        permissionAlertDialog.show();
    }
    //****************************************申请权限相关结束*************************************************************
}
