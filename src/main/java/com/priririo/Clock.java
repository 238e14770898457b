/*
 * Previews a clock face over the saved background and saves the chosen face for the live wallpaper
 * in "cube2settings". onCreate reads "set_background" and "set_clock", paints the matching
 * drawables, and keeps bg so setwall() can write a background key in the same commit as the new
 * "set_clock". position is shared by right(), which previews the face, and setwall(), which turns
 * it into the saved key. The interstitial ad is built in onCreate, rebuilt on every onResume and
 * dropped in onPause.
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
 * Clock-face picker. It uses the same layout and preferences as Backs, but right() cycles position
 * over faces 0 to 3, and setwall() saves "set_clock".
 */
public class Clock extends Activity{
	
	GridView mGrid1;
	int a=0;protected boolean _active = true;
 protected int _splashTime = 1000;
 /**
  * bg is kept from onCreate because setwall() writes it back; clocks is only used for the first
  * preview.
  */
 String bg="bg31",clocks="clock31";
 LinearLayout uppermain;
 /**
  * Face index 0 to 3; it starts at 0 on each creation rather than from the saved key, so setwall()
  * with no taps saves "clock31".
  */
 int position=0;
 FrameLayout upperfg;
 /**
  * Only imageview1 gets this listener; a tap commits is = false and cam = "1" to the "cam"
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
  int advt=0;
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sun);
		
		interstitialAd = new InterstitialAd(Clock.this);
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
	
        	
			// The edit() call on the next line has no effect.
			final SharedPreferences sf = getSharedPreferences("cube2settings",
					MODE_WORLD_READABLE);
			sf.edit();
			 // Missing keys fall back to "bg31" and "clock31"; that background default is also
			 // what setwall() later writes back if nothing was saved.
			 bg = sf.getString("set_background",

					"bg31");
			 clocks = sf.getString("set_clock",

					"clock31");
			 // equals() is exact, so at most one of these separate ifs runs and "bg31" never
			 // matches "bg310" to "bg316"; an unknown key keeps the layout's background.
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
					
					// bg38 to bg316 reuse n1, n2, n1, n1, n2, n3, n4, n5 and n6 in that order;
					// "bg312", for example, shows n2.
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
		
			  
			 // clock31 to clock34 give c1 to c4 and clock35 to clock38 repeat them, so "clock36"
			 // shows c2; other values leave upperfg unchanged.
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
	 * position is incremented first, so the shown range is c2 to c4 and then back to c1 at 0. The
	 * branches for 4 to 7 are unreachable, because position never exceeds 3.
	 */
	public void right(View v){
		// Position p shows c(p + 1), the face onCreate shows for "clock3" + (p + 1), so the
		// preview matches what setwall() saves; from 1 a tap gives 2, c3 and later "clock33".
		if(position<3){
		position++;
		
			if(position==0){
				
				upperfg
						.setBackgroundResource(R.drawable.c1);
			}else if(position==1){
				
				upperfg
						.setBackgroundResource(R.drawable.c2);
			}else if(position==2){
				
				upperfg
						.setBackgroundResource(R.drawable.c3);
			}else if(position==3){
				
				upperfg
						.setBackgroundResource(R.drawable.c4);
			}else if(position==4){
				
				upperfg
						.setBackgroundResource(R.drawable.c1);
			}else if(position==5){
				
				upperfg
						.setBackgroundResource(R.drawable.c2);
			}else if(position==6){
				
				upperfg
						.setBackgroundResource(R.drawable.c3);
			}else if(position==7){
				
				upperfg
						.setBackgroundResource(R.drawable.c4);
			}
		}else{
			// Tapping at 3 lands here, so the cycle is 1, 2, 3, 0 and repeats.
			position=0;
			
			upperfg
			.setBackgroundResource(R.drawable.c1);
		}
	}

	public void send(View v){
		// The position is stored as a string, e.g. "3".
		SharedPreferences sfa = getSharedPreferences("pos", MODE_WORLD_WRITEABLE);
		SharedPreferences.Editor se0 = sfa.edit();
		se0.putBoolean("is", false);
		se0.putString("pos",position+"");
		se0.commit();
	}
	public void setwall(View v){
		
		// The dialog only asks; saving and opening the wallpaper screen happen in the Yes handler,
		// and No just closes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setTitle("Do you want set this"+" Rakhi"+" Analog "+" Clock as live wallpaper");
		 builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		 public void onClick(DialogInterface dialog, int whichButton) {
		
				
			 // An exception while saving is swallowed, so the wallpaper screen still opens,
			 // possibly with neither key updated.
			 try {
				  SharedPreferences sf = getSharedPreferences(
							"cube2settings", MODE_WORLD_WRITEABLE);
					SharedPreferences.Editor se = sf.edit();
					
					// position 0 to 3 gives a = 1 to 4, so the saved key is clock31 to clock34.
					int a = position + 1;
					// bg is the value read in onCreate. Any of the sixteen exact "back31" to
					// "back316" values is saved as "bg31"; every other value, including the
					// default "bg31" and "bg3" keys, is written back unchanged.
					if (bg
							.equals("back31")||
							bg
									.equals("back32")||
							bg
									.equals("back33")||
							bg
									.equals("back34")||
							bg
									.equals("back35")||
							bg
									.equals("back36")||
							bg
									.equals("back37")||
							bg
									.equals("back38")||
							bg
									.equals("back39")||
							bg
									.equals("back310")
							||bg
									.equals("back311")
							||bg
									.equals("back312")
							||bg
									.equals("back313")
							||bg
									.equals("back314")
							||bg
									.equals("back315")
							||bg
									.equals("back316")
									) {
						
						
						
						 se.putString("set_background","bg31");
					}else{
						
						
				            se.putString("set_background",bg);
					}
					
			            se.putString("set_clock","clock3"+a);
				            se.commit();
			 } catch (Exception e) {
					}
			  	Intent previewIntent = new Intent();
		    		try{
		   // API 16 and up open the preview for SunWallpaper directly; older versions only get the
		   // general live wallpaper chooser, where the user must pick it.
		   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { 
		    	  
		        previewIntent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		        // The package half of the component comes from the Java package of Clock, so it
		        // must equal the application id for SunWallpaper to resolve.
		        previewIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Clock.class.getPackage().getName(), SunWallpaper.class.getCanonicalName()));
		        startActivityForResult(previewIntent,0);
		        previewIntent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		    }
		    else {
		    	    try {
		    	        Intent intent = new Intent();
		    	        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		    	        // An ActivityNotFoundException here is caught below and ignored, so no
		    	        // toast appears; the toast on the next line runs only after startActivity
		    	        // returns.
		    	        startActivity(intent);
		    	        Toast.makeText(getApplicationContext(), "Set "+"Rakhi"+" Analog"+" Clock", Toast.LENGTH_SHORT).show();
		    	    } catch (ActivityNotFoundException e) {

		    	    }
		    }
		    		}catch(Exception e){
				// Catches failures from the API 16+ branch, which has no catch of its own, such as
				// ActivityNotFoundException when no preview screen exists.
				Toast.makeText(getApplicationContext(), "The live wallpaper preview could not be opened", Toast.LENGTH_SHORT).show();
					}
		 }
		 });
		 builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
		 public void onClick(DialogInterface dialog, int whichButton) {

		 }
		 });
		 builder.show();
		 
		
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
		// advt is never changed in this class, so this runs on every resume, including the one
		// right after onCreate, which replaces the ad onCreate built.
		if(advt==0){
			interstitialAd = new InterstitialAd(Clock.this);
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
