/*
 * Linker for a three-carrier build that does no SDK setup and reports version 1.0. otherMethod
 * reads the SIM operator and sends it back on the GL thread as JSON through callback, under the
 * method name otherMethod.
 */
package wyd.jsct.threeinone;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import wyd.jsct.JsctLinker;

public class JsctThree extends JsctLinker
{

	private final static String TAG = "JsctThree";
    
    public JsctThree (long cppObjAddr){
    	super(cppObjAddr);
    }

	@Override
	public void initSDK(String jsonArg) {
		Log.i(TAG, "inisdk");
		
	}
	
	@Override
	public String getVersion() 
	{ 		
 		return "1.0";  
	} 
	
	    
	    /// 其他可能的关心的设置,接收具体json字符串；回传运营商类型
	    public void otherMethod(String arg) 
	    {
	    	Log.v("otherMethod","init sdk");
	    	runOnGLThread(new WydJsctCallBackbackRunnable(this,"otherMethod",getTeleCom()) {
				public void run()
				{
					 // For example, carrier code 2 produces {"Result":"2"}. The %d format works
					 // because m_obj holds the boxed Integer from getTeleCom.
					 m_jsctLinker.callback(m_methodName, String.format("{\"Result\":\"%d\"}", m_obj));
				}
			});

		}
	    
	    // 返回运营商类型：0 未知或无卡，1 电信，2 移动，3 联通
	    private int getTeleCom()
	    {
	    	int teleCom = 0;
	    	TelephonyManager telManager = (TelephonyManager) m_activity.getSystemService(Context.TELEPHONY_SERVICE);  
	        String operator = telManager.getSimOperator();  
	        
	        // An absent SIM keeps 0. Any other SIM state whose operator code matches none of the
	        // lists below also returns 0.
	        if(telManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT)
	        {
	        	Log.v("threesdk","no simcard");
	        	
	        }else if(operator !=null)
	        { 
	        	// 中国移动
	            Log.v("threesdk operatornum: ", operator);
				if(operator.equals("46000")||operator.equals("46002") ||operator.equals("46007") ) 
				{
					teleCom = 2;
					Log.v(TAG,"移动卡");
				}    	
				// 中国联通
				else if(operator.equals("46001")) 
				{
					teleCom = 3;
				}
				// 中国电信
				else if (operator.equals("46003") || operator.equals("20404"))
				{
					teleCom = 1;

				}
	        }
	 		
	    	return teleCom;
	    }

}
