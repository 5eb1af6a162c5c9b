/*
 * Main Cocos2d-x activity that loads the adapter and Lua native libraries, supplies the GL view
 * and hands itself to helper classes. onCreate registers the activity with the notification,
 * device and extender helpers before WydCommonUtil.init runs. onCreateView builds the surface and
 * registers that same view with the extender base. Resume and pause go to the delegate manager,
 * where the statistics extender adds its delegate.
 */
package com.fendedor.tank2;

import android.os.Build;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import wyd.adapter.WydDelegateManager;
import wyd.adapter.WydExtenderBase;
import wyd.android.ui.WZNotification;
import wyd.android.utils.DeviceHelper;
import wyd.android.utils.DeviceInfo;
import wyd.android.utils.WydCommonUtil;

public class GameScene extends Cocos2dxActivity {

    static {
        // These load in this order when the class is initialized, before any activity method runs.
        System.loadLibrary("WydPlAdapter");
        System.loadLibrary("hellolua");
    }
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        /* 用于显示的相关设定 */
        WZNotification.setActivity(this);
        
        /* 用于获取设备信息的相关设定 */
        DeviceInfo.setActivity(this);
        DeviceHelper.setActivity(this);

        /* 用于与UI线程通信的相关设定 */
        WydExtenderBase.setActivity(this);

        // An InterruptedException from init is only printed, and onCreate returns normally.
        try {
            WydCommonUtil.init(this, this);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    
    public Cocos2dxGLSurfaceView onCreateGLSurfaceView(){
        return new LuaGLSurfaceView(this);
    }
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView(){
    	Cocos2dxGLSurfaceView glSurfaceView = new LuaGLSurfaceView(this);

        // Below API level 9 a 16-bit RGB 565 buffer with no alpha is requested. Later devices get
        // 8 bits per colour and alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        if(Build.VERSION.SDK_INT<9){
            glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 8, 8);
        }else{
            glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
        }
        WydExtenderBase.setGLSurfaceView(glSurfaceView);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        WydDelegateManager.onResume();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        WydDelegateManager.onPause();
    }

    @Override
    protected void onDestroy() {
        // System.exit ends the whole process, native state included, when this activity is
        // destroyed.
        System.exit(0);
        super.onDestroy();
    }
}
