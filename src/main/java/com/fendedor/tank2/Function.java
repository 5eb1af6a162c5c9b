/*
 * Native-backed extender that shows a confirm-to-quit dialog and long toasts on the game activity.
 * It is bound to the native object address passed to the base constructor. Each UI action is
 * posted with runOnUiThread, so it runs on the UI thread whatever thread calls it.
 */
package com.fendedor.tank2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import wyd.adapter.WydExtenderBase;

public class Function extends WydExtenderBase{



	public Function(long cppObjectAddr)
	{
		super(cppObjectAddr);
	}

	/**
	 * Always returns null, so callers get no version string.
	 */
	public String getVersion()
	{
		return null;
	}

	/**
	 * The argument is ignored. Only the positive button finishes the activity; the negative
	 * listener is empty, so cancelling just closes the dialog.
	 */
	public void exitGame(String useless)
	{
		m_activity.runOnUiThread(new Runnable()
		{
            @Override
            public void run()
			{
				AlertDialog.Builder build = new AlertDialog.Builder(m_activity);
				build.setTitle("注意");
				build.setMessage("确认要退出游戏吗？");
				build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						m_activity.finish();
					}
				});
				build.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				build.show();
            }
        });
	}

	public void showTips(final String tipsStr)
	{
		// The toast runs on the UI thread.
		m_activity.runOnUiThread(new Runnable()
		{
            @Override
            public void run()
			{
				Toast toast = Toast.makeText(m_activity, tipsStr, Toast.LENGTH_LONG);
				toast.show();
            }
        });
	}
}
