/*
 * Adapts the linker base to EgamePay: loading the class loads the native listeners library,
 * initSDK initialises EgamePay on the linker's activity and installs an EGame pay runnable, and
 * pauseGame forwards to the delegate manager's stop hook.
 */
package wyd.jsct.egame;

import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.play.dserv.CheckTool;

import wyd.adapter.WydDelegateManager;
import wyd.jsct.JsctLinker;

public class JsctEGame extends JsctLinker
{
	private final static String TAG = "JsctEGame";
   
    static {
        System.loadLibrary("listeners");
    }
    public JsctEGame (long cppObjAddr){
		super(cppObjAddr);
    }

	@Override
	public void initSDK(String jsonArg) {
		Log.i(TAG, "JsctEGame  init");
		EgamePay.init(thisActivity);		
		m_pJsctPayRunnable = new WydEGameMainThreadRunnable();
	}
	    /// 其他可能的关心的设置,接收具体json字符串
    public void otherMethod(String arg) 
    {
    	CheckTool.more(thisActivity);
	}
    public void pauseGame(String jsonArg){
    	
		WydDelegateManager.onStop();		
	
	}
}
