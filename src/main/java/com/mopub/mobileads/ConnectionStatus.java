/*
 * Reports whether the device has a connected network, checking Wi-Fi first and then mobile data,
 * and logs which one it found.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectionStatus {
	
	 public static boolean checkInternetStatus(Context myContext)
	  {
	 
	          // Starts true and is cleared only when neither Wi-Fi nor mobile reports connected.
	          boolean hasConnected = true;
	          
	          ConnectivityManager connMgr = (ConnectivityManager)
	          myContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	          
	          NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	          NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); 
	         
	          connMgr.getNetworkPreference();
	         
	          // Either network type may be absent on the device (null)
	          if (wifi != null && wifi.isConnected()) 
	          {
	           Log.v("Connection","Connected via Wifi");
	          }
	          else if (mobile != null && mobile.isConnected()) 
	          {
	           // Reached only when Wi-Fi is absent or disconnected, so having both up logs Wi-Fi.
	           Log.v("Connection","Connected via 3g");
	          }else
	          {
	                  Log.v("Connection","No connection");
	                  hasConnected = false;
	          }
	          
	          // Other network types, such as Ethernet, are not checked, so they yield false.
	          return hasConnected;
	  }

}
