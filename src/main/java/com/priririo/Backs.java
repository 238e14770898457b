/*
 * Previews the background and clock face saved for the live wallpaper in the "cube2settings"
 * preferences. onCreate reads "set_background" and "set_clock" and paints the matching drawables
 * onto the yearbg layout and the yearfg frame, so a key that setwall() writes is shown again the
 * next time the activity is created. For each position, right() shows the same drawable that
 * onCreate picks for the key setwall() would save. An interstitial ad is built and loaded in
 * onCreate, rebuilt in onResume while advt is 0, dropped in onPause, and shown as a back press
 * closes the activity.
 */
package com.priririo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Background picker. right() steps position through the backgrounds, send() stores it under "pos",
 * and setwall() saves the choice as "set_background" before opening the live wallpaper screen.
 */
public class Backs extends Activity{
	
	GridView mGrid1;
	int a=0;protected boolean _active = true;
 protected int _splashTime = 1000;
 String bg="bg31",clocks="clock31";
 LinearLayout uppermain;
 /**
  * Index of the previewed background, 0 to 15. It starts at 0 on each creation and is not taken
  * from the saved key, so setwall() before any tap saves "bg31".
  */
 int position=0;
 FrameLayout upperfg;
 /**
  * Registered only on imageview1 in onCreate; a tap commits is = false and cam = "1" to the "cam"
  * preferences.
  */
 private View.OnClickListener onButtonClick= new View.OnClickListener() {
     public void onClick(View v) {
         switch (v.getId()) {
         case R.id.imageview1:
			SharedPreferences sfa = getSharedPreferences("cam", MODE_WORLD_WRITEABLE);
			SharedPreferences.Editor se0 = sfa.edit();
			se0.putBoolean("is", false);
			se0.putString("cam","1");
			se0.commit();
		
           
             break;

         }
     }
 };

  private InterstitialAd interstitialAd;
 private boolean interstitialCanceled=false;
  AdRequest adRequest;
  /**
   * Stays 0 until onBackPressed shows the ad, and onResume only rebuilds the ad while it is 0.
   */
  int advt=0;
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sun);
		
		interstitialAd = new InterstitialAd(Backs.this);
        // Insert the Ad Unit ID
        interstitialAd.setAdUnitId(getResources().getString(
                R.string.app_AD_intrestialid));
        adRequest = new AdRequest.Builder()
        .build();
        // Set the AdListener.
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            public void onAdFailedToLoad(int errorCode) {
            }
        });
         
        // Call the loadAd() function.
        interstitialAd.loadAd(adRequest);

        uppermain=findViewById(R.id.yearbg);
        upperfg=findViewById(R.id.yearfg);
        findViewById(R.id.imageview1).setOnClickListener(onButtonClick);
	
        	
			// edit() on the next line does nothing, because the editor it returns is never used or
			// committed.
			final SharedPreferences sf = getSharedPreferences("cube2settings",
					MODE_WORLD_READABLE);
			sf.edit();
			 // Missing keys fall back to "bg31" and "clock31", so a first run shows n1 and c1.
			 bg = sf.getString("set_background",

					"bg31");
			 clocks = sf.getString("set_clock",

					"clock31");
			 // The ifs are separate, but equals() is an exact match, so at most one branch runs
			 // and "bg31" does not also catch "bg310" to "bg316"; an unknown key leaves the
			 // layout's own background.
			 if (bg.equals("bg31")) {
					uppermain
							.setBackgroundResource(R.drawable.n1);
				}
			
			  
			 if (bg.equals("bg32")) {
					
					uppermain
							.setBackgroundResource(R.drawable.n2);
				}if (bg.equals("bg33")) {
					
					uppermain
							.setBackgroundResource(R.drawable.n3);
				}if (bg.equals("bg34")) {
					
					uppermain
							.setBackgroundResource(R.drawable.n4);
				}if (bg.equals("bg35")) {
					
					uppermain
							.setBackgroundResource(R.drawable.n5);
				}if (bg.equals("bg36")) {
					
					uppermain
							.setBackgroundResource(R.drawable.n6);
				}if (bg.equals("bg37")) {
					
					uppermain
							.setBackgroundResource(R.drawable.n7);
				}if (bg.equals("bg38")) {
					
					// From here the drawables repeat: bg38 to bg316 give n1, n2, n1, n1, n2, n3,
					// n4, n5 and n6, so for example "bg313" shows n3.
					uppermain
							.setBackgroundResource(R.drawable.n1);
				}if (bg.equals("bg39")) {
					
					uppermain
							.setBackgroundResource(R.drawable.n2);
				}if (bg.equals("bg310")) {
					
					uppermain
							.setBackgroundResource(R.drawable.n1);
				}if (bg.equals("bg311")) {
					
					uppermain
							.setBackgroundResource(R.drawable.n1);
				}if (bg.equals("bg312")) {
					
					uppermain
							.setBackgroundResource(R.drawable.n2);
				}if (bg.equals("bg313")) {
					
					uppermain
							.setBackgroundResource(R.drawable.n3);
				}if (bg.equals("bg314")) {
					
					uppermain
							.setBackgroundResource(R.drawable.n4);
				}if (bg.equals("bg315")) {
					
					uppermain
							.setBackgroundResource(R.drawable.n5);
				}if (bg.equals("bg316")) {
					
					uppermain
							.setBackgroundResource(R.drawable.n6);
				}
		
			  
			 // Same exact matching for the face: clock31 to clock34 give c1 to c4, clock35 to
			 // clock38 give c1 to c4 again, and any other value leaves upperfg as the layout set
			 // it.
			 if (clocks.equals("clock31")) {
					
					upperfg
							.setBackgroundResource(R.drawable.c1);
				}
			
			  
			 if (clocks.equals("clock32")) {
					
					upperfg
							.setBackgroundResource(R.drawable.c2);
				}if (clocks.equals("clock33")) {
					
					upperfg
							.setBackgroundResource(R.drawable.c3);
				}if (clocks.equals("clock34")) {
					
					upperfg
							.setBackgroundResource(R.drawable.c4);
				}if (clocks.equals("clock35")) {
					
					upperfg
							.setBackgroundResource(R.drawable.c1);
				}if (clocks.equals("clock36")) {
					
					upperfg
							.setBackgroundResource(R.drawable.c2);
				}if (clocks.equals("clock37")) {
					
					upperfg
							.setBackgroundResource(R.drawable.c3);
				}if (clocks.equals("clock38")) {
					
					upperfg
							.setBackgroundResource(R.drawable.c4);
				}
		
	}
	
	public void left(View v){
	}

	
	/**
	 * position is incremented before the checks, so the position==0 branch is never reached here.
	 * Tapping from 15 wraps to 0 and shows n1. The "if" that follows 9 and 10 starts a new chain,
	 * but the values are exclusive, so the result is the same.
	 */
	public void right(View v){
		// Example: from 8 a tap moves to 9 and shows n1; setwall() would then save "bg310", which
		// onCreate also maps to n1.
		if(position<15){
		position++;
		
			if(position==0){
				
				uppermain
						.setBackgroundResource(R.drawable.n1);
			}else if(position==1){
				
				uppermain
						.setBackgroundResource(R.drawable.n2);
			}else if(position==2){
				
				uppermain
						.setBackgroundResource(R.drawable.n3);
			}else if(position==3){
				
				uppermain
						.setBackgroundResource(R.drawable.n4);
			}else if(position==4){
				
				uppermain
						.setBackgroundResource(R.drawable.n5);
			}else if(position==5){
				
				uppermain
						.setBackgroundResource(R.drawable.n6);
			}else if(position==6){
				
				uppermain
						.setBackgroundResource(R.drawable.n7);
			}else if(position==7){
				
				uppermain
						.setBackgroundResource(R.drawable.n1);
			}else if(position==8){
				
				uppermain
						.setBackgroundResource(R.drawable.n2);
			}else if(position==9){
				
				uppermain
						.setBackgroundResource(R.drawable.n1);
			}if(position==10){
				
				uppermain
						.setBackgroundResource(R.drawable.n1);
			}else if(position==11){
				
				uppermain
						.setBackgroundResource(R.drawable.n2);
			}			
			if(position==12){
				
				uppermain
						.setBackgroundResource(R.drawable.n3);
			}
			if(position==13){
				
				uppermain
						.setBackgroundResource(R.drawable.n4);
			}
			if(position==14){
				
				uppermain
						.setBackgroundResource(R.drawable.n5);
			}
			if(position==15){
				
				uppermain
						.setBackgroundResource(R.drawable.n6);
			}
		}else{
			// The tap after 15 lands here, so the next one shows position 1 with n2.
			position=0;
			
			uppermain
			.setBackgroundResource(R.drawable.n1);
		}
	}

	public void send(View v){
		// The index is stored as a decimal string, e.g. position 4 is stored as "4".
		SharedPreferences sfa = getSharedPreferences("pos", MODE_WORLD_WRITEABLE);
		SharedPreferences.Editor se0 = sfa.edit();
		se0.putBoolean("is", false);
		se0.putString("pos",position+"");
		se0.commit();
	}
	public void setwall(View v){
		
		// The dialog only asks; the save and the wallpaper screen happen in the Yes handler, and
		// No just closes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setTitle("Do you want set this"+" Rakhi"+" Analog "+" Clock as live wallpaper");
		 builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		 public void onClick(DialogInterface dialog, int whichButton) {
			
			 // Any exception while saving is swallowed, so the wallpaper screen below still opens,
			 // possibly with the previous key left in storage.
			 try {
					  SharedPreferences sf = getSharedPreferences(
								"cube2settings", MODE_WORLD_WRITEABLE);
						SharedPreferences.Editor se = sf.edit();
						// position is 0-based and the keys are 1-based. For example, position 2
						// gives a = 3 and "bg33", which onCreate maps back to n3.
						int a = position + 1;
			            se.putString("set_background","bg3"+a);
			            
				            se.commit();
				 } catch (Exception e) {
						}
				  	Intent previewIntent = new Intent();
			    		try{
			   // API 16 and up can open the preview for SunWallpaper directly; older versions only
			   // get the general live wallpaper chooser, where the user must pick it.
			   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { 
			    	  
			        previewIntent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			        // The component's package is the Java package of Backs, so it has to equal the
			        // application id for the system to resolve SunWallpaper.
			        previewIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Backs.class.getPackage().getName(), SunWallpaper.class.getCanonicalName()));
			        startActivityForResult(previewIntent,0);
			        previewIntent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			    }
			    else {
			    	    try {
			    	        Intent intent = new Intent();
			    	        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			    	        // An ActivityNotFoundException here is caught below and ignored, so no
			    	        // toast appears; the toast on the next line only runs once
			    	        // startActivity returns.
			    	        startActivity(intent);
			    	        Toast.makeText(getApplicationContext(), "Set "+"Rakhi"+" Analog"+" Clock", Toast.LENGTH_SHORT).show();
			    	    } catch (ActivityNotFoundException e) {

			    	    }
			    }
			    		}catch(Exception e){
					// Reached for failures in the API 16+ branch, which has no catch of its own,
					// such as ActivityNotFoundException when no preview screen exists.
					Toast.makeText(getApplicationContext(), "The live wallpaper preview could not be opened", Toast.LENGTH_SHORT).show();
						}
		 }
		 });
		 builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
		 public void onClick(DialogInterface dialog, int whichButton) {
		 }
		 });
		 // show() returns at once; the choice arrives later through the button listeners.
		 builder.show();
		 
		
		}
	@Override
	public void onBackPressed() 
    {
        // super.onBackPressed() finishes the activity first, so the interstitial appears as this
        // screen closes.
        super.onBackPressed();
        if (interstitialAd != null
                && !interstitialCanceled) {
            interstitialAd.show();
            // From now on onResume leaves the ad alone, so after the next pause the field stays
            // null.
            advt=1;
        }
    }
	@Override
	protected void onPause() {
		super.onPause();
		if(interstitialAd!=null){
			interstitialAd=null;
			}
		}
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also follows onCreate, so on first start this replaces the ad onCreate built
		// and sends a second load request.
		if(advt==0){
			interstitialAd = new InterstitialAd(Backs.this);
	        // Insert the Ad Unit ID
	        interstitialAd.setAdUnitId(getResources().getString(
	                R.string.app_AD_intrestialid));
	        adRequest = new AdRequest.Builder()
	        .build();
	        // Set the AdListener.
	        interstitialAd.setAdListener(new AdListener() {
	            public void onAdLoaded() {
	            }

	            public void onAdFailedToLoad(int errorCode) {
	            }
	        });
	         
	        // Call the loadAd() function.
	        interstitialAd.loadAd(adRequest);
		}
	 

   }
 
}
