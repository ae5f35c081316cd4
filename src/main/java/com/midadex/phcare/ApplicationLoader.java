package com.midadex.phcare;

import android.app.Application;
import android.content.Context;

public class ApplicationLoader extends Application {

	public static Context mApplicationContext;

	@Override
	public void onCreate() {
		super.onCreate();
		mApplicationContext = getApplicationContext();
	}
}
