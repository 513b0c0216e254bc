/*
 * Starts the Unity player, sets up the purchase SDK, and lets Unity start a purchase through pay,
 * sending the outcome back to Unity. onCreate stores the activity in _instance and initialises the
 * SDK once, with a listener that has no handler. Each pay call parses a numeric string into an id,
 * and init_dat maps that id to a paycode held in mm_paycode. The order is then placed with a fresh
 * listener whose main-thread Handler forwards "success" or "fail" to the Unity object payTool.
 */
package com.midevio.swsg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import mm.purchasesdk.Purchase;

public class MainActivity extends UnityPlayerActivity {

	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	/**
	 * Set in onCreate; pay and the SDK calls pass it as the Context.
	 */
	public static MainActivity _instance;
		
	public Purchase purchase;
	
	/**
	 * Ids that pay accepts as decimal text, so "3" selects pay_2k; init_dat maps each id to a
	 * paycode.
	 */
	public  static final int pay_big_gift = 1;
	public  static final int pay_1w = 2;
	public  static final int pay_2k = 3;
	public  static final int pay_5k = 4;
	public  static final int pay_prop_1 = 5;
	public  static final int pay_prop_2 = 6;
	public  static final int pay_prop_3 = 7;
	public  static final int pay_level4 = 8;
	public  static final int pay_level5 = 9;
	public  static final int pay_lbl = 10;
	public  static final int pay_xyd = 11;
	public  static final int pay_bwsg = 12;
	public  static final int pay_hylrg = 13;
	public  static final int pay_sdwg = 14;
	public  static final int pay_xcbw = 15;
	public  static final int pay_level6= 16;

	private IAPListener mListener;
	
	private String mm_paycode; 
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_instance = this;
		
		
		this.mListener = new IAPListener(_instance,null);
       	this.purchase = Purchase.getInstance();
		System.out.println("crazy onCreate start");
       //初始化计费参数
 		try {
           // Each SDK setup step is caught separately, so a failure in setAppInfo still lets init
           // run and onCreate finish.
           this.purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			System.out.println("crazy onCreate start error 1");
			e1.printStackTrace();
		}
 		//初始化计费
   	 try {
           this.purchase.init(_instance, this.mListener);
		} catch (Exception e) {
			System.out.println("crazy onCreate start error 2");
			e.printStackTrace();
		}	  
   	 System.out.println("crazy onCreate over");
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
	public void pay(String pay_id){
		// A non-numeric pay_id throws NumberFormatException here, outside the try, so no order is
		// placed.
		int id = Integer.parseInt(pay_id);
		init_dat(id);
		System.out.println("crazy mm pay :" + mm_paycode);
		// Bound to the main looper, so results reach Unity on the main thread whatever thread
		// sends the message.
		Handler handle = new Handler(Looper.getMainLooper()) {
			 public void handleMessage(Message msg) {
                 super.handleMessage(msg);
                 if(((String) msg.obj).equals("success")){
                	 System.out.println("crazy pay success");
                	 UnityPlayer.UnitySendMessage("payTool", "JavaMessage", "success");
                 }else{
                	 System.out.println("crazy pay fail");
                	 UnityPlayer.UnitySendMessage("payTool", "JavaMessage", "fail");
                 }
			 }
		};

		try {
			System.out.println("crazy order reset");
			this.purchase.order(_instance, mm_paycode, new IAPListener(_instance,handle));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * An id with no case leaves mm_paycode unchanged, so the previous paycode, or null before any
	 * match, is what gets ordered.
	 */
	private void init_dat(int pay_id){
		switch (pay_id) {
		case pay_big_gift:
			mm_paycode = "30000903591615";
			break;
		case pay_1w:
			mm_paycode = "30000903591604";
			break;
		case pay_2k:
			mm_paycode = "30000903591606";
			break;
		case pay_5k:
			mm_paycode = "30000903591605";
			break;
		case pay_prop_1:
			mm_paycode = "30000903591603";
			break;
		case pay_prop_2:
			mm_paycode = "30000903591602";
			break;
		case pay_prop_3:
			mm_paycode = "30000903591601";
			break;
		case pay_level4:
			mm_paycode = "30000903591612";
			break;
		case pay_level5:
			mm_paycode = "30000903591613";
			break;
		case pay_lbl:
			mm_paycode = "30000903591607";
			break;
		case pay_xyd:
			mm_paycode = "30000903591610";
			break;
		case pay_bwsg:
			mm_paycode = "30000903591611";
			break;
		case pay_hylrg:
			mm_paycode = "30000903591608";
			break;
		case pay_xcbw:
			mm_paycode = "30000903591609";
			break;
		case pay_level6:
			mm_paycode = "30000903591614";
			break;
		}
	}
	
}
