/*
 * Forwards calls made from page JavaScript to an H5MessageListener until detach clears it.
 */
package app.webview;

import android.webkit.JavascriptInterface;

import app.h5.H5MessageListener;

public class JsBridge
{
	private H5MessageListener listener;

	/**
	 * Both string arguments pass through unchanged as the message type and its JSON text.
	 */
	@JavascriptInterface
	public void AcJs_get(String type,String JsonStr)
	{
		if(listener!=null)
		{
			listener.onMessageFromH5(type,JsonStr);
		}
	}

	public JsBridge(H5MessageListener lis)
	{
		listener=lis;
	}

	//置空引用，之后H5的调用不再转发
	public void detach(){
		listener = null;
	}

	@JavascriptInterface
	public void print(String txt)
	{
		if(listener!=null)
		{
			listener.onConsoleMessage(txt);
		}
	}
}
