/*
 * Receives Unicom pay results and passes them straight to the native PayResult method. setLinker
 * records the linker that started the payment, casting it to JsctUniPay.
 */
package wyd.jsct.unipay;

import com.unicom.dcLoader.Utils;

import wyd.jsct.JsctLinker;

public class PayResultListener implements Utils.UnipayPayResultListener 
{
    public static final int SUCCESS = 0;
    public static final int CANCEL  = 1;
    public static final int FAILED  = -1;
    
    public int resultLua = 1;
    public JsctUniPay m_pJsctLinker;
 
    public void setLinker(JsctLinker _pJsctLinker)
    {
    	m_pJsctLinker = (JsctUniPay)_pJsctLinker;
    }
    
    // 支付结果由本地代码处理
	@Override
	public native void PayResult(String orderId, int returnCode, int remain, String failedDesc);

}
