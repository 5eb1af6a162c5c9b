package com.fendedor.tank2;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The game's GL view, on which the Lua game is drawn.
 */
public class LuaGLSurfaceView extends Cocos2dxGLSurfaceView {

	/**
	 * Adds nothing to its base; StartTest checks the activity's first content view is this type.
	 */
	public LuaGLSurfaceView(Context context) {
		super(context);
	}
}
