/*
 * Abstract Runnable that stores a linker, a callback method name and a payload object for a
 * subclass's run body to send back later.
 */
package wyd.jsct.threeinone;

import wyd.jsct.JsctLinker;

abstract public class WydJsctCallBackbackRunnable implements Runnable
{
    public String m_methodName;
    public Object m_obj;
    public JsctLinker m_jsctLinker;
    
    public WydJsctCallBackbackRunnable(JsctLinker jsctLinker,String methodName,Object obj)
    {
        m_methodName = methodName;
        m_obj = obj;
        m_jsctLinker = jsctLinker;
    }
}
