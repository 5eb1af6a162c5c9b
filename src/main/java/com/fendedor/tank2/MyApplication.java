/*
 * Application that reads the SIM operator at process start to pick a carrier type, then loads that
 * type's native library and payment setup. getTeleCom maps the operator code to 1, 2 or 3, or to 0
 * when there is no SIM or no match. onCreate then acts on that value.
 */
package com.fendedor.tank2;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.unicom.dcLoader.Utils;

import wyd.jsct.unipay.CrashHandler;
import wyd.jsct.unipay.PayResultListener;

public class MyApplication extends Application 
{
	@Override
	public void onCreate() 
	{
		super.onCreate();
		// Types 0 and 1 do nothing. Type 2 loads megjb. Type 3 also loads megjb, sets up the crash
		// handler with the application context and initializes the payment SDK with a new
		// PayResultListener.
		int cmcctype = getTeleCom();
		switch (cmcctype) 
		{
			case 1:
				break;
			case 2:
				try 
				{
					System.loadLibrary("megjb");
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				break;
			case 3:
				System.loadLibrary("megjb");			
				
				CrashHandler crashHandler = CrashHandler.getInstance();
				crashHandler.init(getApplicationContext());
				
				PayResultListener payListener = new PayResultListener();
			  	Utils.getInstances().initSDK(this, payListener);
				break;
		}
	}
	
	// 判断电信运营商
		private int getTeleCom() {
			// Example: operator 46001 gives 3 and 46003 gives 1. With the SIM absent, the method
			// logs and returns 0 without checking the code.
			int cmcc = 0;
			TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			String operator = telManager.getSimOperator();
			if (telManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) 
			{
				Log.v("threesdk", "no simcard");
			} 
			else if (operator != null) 
			{
				Log.v("threesdk operatornum: ", operator);
				if (operator.equals("46000") || operator.equals("46002")
						|| operator.equals("46007")) {
					cmcc = 2;
				} else if (operator.equals("46001")) {
					cmcc = 3;
				} else if (operator.equals("46003") || operator.equals("20404")) {
					// 电信
					cmcc = 1;
				}
			}
			return cmcc;
		}
}
