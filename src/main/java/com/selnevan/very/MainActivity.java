/*
 * Runs a one-screen name-compatibility game: two typed names give a random score from 55 to 98 and
 * a matching message, shown with animations, next to a banner ad and an interstitial ad. onCreate
 * wires the views and sets the input state; envoyerListener switches the screen to the result
 * state, razListener switches it back, and BtSms passes the shown message to an SMS app. The
 * listeners share the view fields and the text field. The listener fields are built when the
 * activity is constructed, so they already exist when onCreate attaches them.
 */
package com.selnevan.very;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {



	private InterstitialAd interstitial;  // fenetre de publi
	ClipboardManager clipboard ;
	Button envoyer=null;
	Button raz=null;
	ImageButton buttonSms=null;
	EditText tonnom=null;
	EditText sonnom=null;
	TextView res1 = null;
	TextView res2 = null;
	TextView res3 = null;
	LinearLayout L33= null; 
	/**
	 * Message chosen by the last calculation. It is reset to null on each press of envoyer and
	 * overwritten by BtSms with res3's current text.
	 */
	public String text=null ; //texte pour le bouton qui manipule le SMS;
	private Animation animScale ;
	public Animation animTranslate ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//cacher le bar d'titles
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// setContentView must come after requestWindowFeature, because window features cannot be
		// requested once content is set.
		setContentView(R.layout.activity_main);
		animScale=AnimationUtils.loadAnimation(MainActivity.this, R.anim.anim_scale);
		animTranslate=AnimationUtils.loadAnimation(MainActivity.this, R.anim.anim_translate);
		//Load the first AD (bannere)
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		//  the second AD (Interstitial)
			interstitial = new InterstitialAd(this);

		// Set the ad unit ID for the interstitial ad
		      interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

			//Create ad request for the interstitial ad
			 AdRequest adRequests = new AdRequest.Builder().build();

			//Start loading the interstitial ad in the background
		      interstitial.loadAd(adRequests);
			// The listener shows the interstitial as soon as its background load completes, so it
			// appears without any user action.
			interstitial.setAdListener(new AdListener()
				{
					public void  onAdLoaded(){
						displayInterstitial();
					}
			});

	
		
		// get all objects from XML
		
		
		envoyer =(Button) findViewById(R.id.calcul);
		raz=(Button) findViewById(R.id.raz);
		buttonSms=(ImageButton) findViewById(R.id.Button3);
		tonnom = (EditText) findViewById(R.id.Tnom);
		sonnom = (EditText) findViewById(R.id.Lnom);
		res1 = (TextView) findViewById(R.id.result1);
		res2= (TextView) findViewById(R.id.result2);
		res3= (TextView) findViewById(R.id.result3);
		L33= (LinearLayout) findViewById(R.id.Linear33);
		// Input state: results, the reset button and the SMS button are hidden, and the name form
		// L33 is shown. razListener restores the same set.
		res1.setVisibility(View.INVISIBLE);
		res2.setVisibility(View.INVISIBLE);
		res3.setVisibility(View.INVISIBLE);
		buttonSms.setVisibility(View.INVISIBLE);
		L33.setVisibility(View.VISIBLE);
		raz.setVisibility(View.INVISIBLE);
		InputMethodManager keyboard = (InputMethodManager)
			      getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggles the soft keyboard with a forced show so the name fields are ready for typing.
		keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		// Long presses on res3 will open a context menu for it.
		registerForContextMenu(res3);
		
		
		// The listener fields were initialised at construction, so these references are not null
		// here.
		envoyer.setOnClickListener(envoyerListener);
		raz.setOnClickListener(razListener);
		buttonSms.setOnClickListener(BtSms);

		clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		//fin d'installation 
	}
	/**
	 * Shows the interstitial only once loading has finished; an earlier call does nothing, which
	 * is why onAdLoaded calls it.
	 */
	public void displayInterstitial()
	{
		if (interstitial.isLoaded()) {
			interstitial.show();
			
		}
	}

	
	/**
	 * Needs both names to be non-empty. The names never affect the score; only Math.random does.
	 */
	private OnClickListener envoyerListener  = new OnClickListener() {

		@Override
		public void onClick(View v) {
			   String t =tonnom.getText().toString();
			   String p =sonnom.getText().toString();
			   String a = null ;
			   text=null ; // raz avant de commencer
					   
				// A score is shown only once both names are typed.
				if ((t.length()>0)&& (p.length()>0))
				{
				
					// Math.random() lies in [0,1), so 55 plus it times 44 lies in [55,99), and the
					// cast truncates that to 55..98. For example, 0.5 gives 55+22 = 77.
					int cmp =(int) (55 +Math.random()*44);
					
					// Score bands pick the message. 55–60 gives Prov1, and 61–65 gives Prov2
					// because 60 is already caught here. Then 66–68, 69–74, 75–78 and 79–81 give
					// Prov3 to Prov6, all leaving a null.
					if (cmp <=60)
					{	a=null ;
						text=getResources().getString(R.string.Prov1); 
					}
					else
					{
						if(cmp>=60 &&(cmp<=65))
									{
							a=null ;
							text=getResources().getString(R.string.Prov2);
							
									}
						else
						
						if(cmp>=66 &&(cmp<=68))
						{
							a=null ;
							
							{
								
								text=getResources().getString(R.string.Prov3);
						
							}
						
							}
						else
							if(cmp>=69 &&(cmp<=74))
								{a=null ;
								text=getResources().getString(R.string.Prov4);
								
								}
							else
								if(cmp>=75 &&(cmp<=78))
								{	a=null ;
									text=getResources().getString(R.string.Prov5);
								
								}
								else
									if(cmp>=79 &&(cmp<=81))
										{a=null ;
										text=getResources().getString(R.string.Prov6);
										}
									else
										if(cmp>=82 &&(cmp<=83))
											{
											// From 82 upward every band also sets a to Mes2, which
											// is put before the score. 82–83 gives Prov7 and 84–86
											// gives Prov8.
											a=getResources().getString(R.string.Mes2);
											text=getResources().getString(R.string.Prov7);
										
											}
										else
											if(cmp>=84 &&(cmp<=86))
											{
												a=getResources().getString(R.string.Mes2);
												text=getResources().getString(R.string.Prov8) ;
											}
											else
												if(cmp>=87 &&(cmp<=89))
												{
													a=getResources().getString(R.string.Mes2);
													text=getResources().getString(R.string.Prov9);
												}
												else
													if(cmp>=90 && (cmp<=92))
													{
														a=getResources().getString(R.string.Mes2);
														text=getResources().getString(R.string.Prov10);
													}
													else
														if(cmp>=93 &&(cmp<=95))
														{
															a=getResources().getString(R.string.Mes2);
															text=getResources().getString(R.string.Prov11);
														}
														else
															
															{
																// Only 96–98 can reach this branch, so Prov12 covers
																// the top three scores.
																a=getResources().getString(R.string.Mes2);
																text=getResources().getString(R.string.Prov12);
															}
					}
				
				// For example, cmp 77 leaves a null, so result is "77" plus the love string; cmp
				// 90 gives Mes2 + "90" + love.
				String result ; 
				if( a==null)
				{
				
					 result=String.valueOf(cmp)+getResources().getString(R.string.love);
				}else
				{
					
					
					 result= a+String.valueOf(cmp)+getResources().getString(R.string.love);
				}
				
				
			    // Result state: results and the reset button appear with animations, the form and
			    // envoyer are hidden, and the SMS button becomes visible.
			    res1.setVisibility(View.VISIBLE);
			    res2.setVisibility(View.VISIBLE);
				res3.setVisibility(View.VISIBLE);
				raz.setVisibility(View.VISIBLE);
				raz.startAnimation(animTranslate);
				res1.setText(result);
				res2.setText(R.string.improve);
				res3.setText(text);
				L33.setVisibility(View.INVISIBLE);	
				envoyer.setVisibility(View.INVISIBLE);
				buttonSms.setVisibility(View.VISIBLE);
				res1.startAnimation(animScale);
				//  apperence objets 
				buttonSms.setOnClickListener(BtSms);
				  //masquer le clavier 
			    InputMethodManager keyboard = (InputMethodManager)
					      getSystemService(Context.INPUT_METHOD_SERVICE);
					// When the keyboard is still up after typing, this toggle hides it while the
					// result is shown.
					keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
				} 
				else
				{
					//Afficher un message heho prenom heng
					res3.setVisibility(View.VISIBLE);
					// With a name missing, only res3 shows this prompt. text stays null and the
					// SMS button stays hidden, so nothing can be sent.
					res3.setText("Heho, add your name and the name of your amoure please ?");
				}
				
		}
		

		
	};
		 
		 /**
		  * Reads res3 at click time, so the SMS body is whatever message the last calculation
		  * displayed.
		  */
		 private OnClickListener BtSms= new OnClickListener() {
			 
			
			@Override
			public void onClick(View v) {
				text= res3.getText().toString();
				Intent ismsSending= new Intent(Intent.ACTION_VIEW);
				// This MIME type targets the messaging app, which fills the message with the
				// sms_body extra.
				ismsSending.setType("vnd.android-dir/mms-sms");
				ismsSending.putExtra("sms_body", text) ;
				// startActivity throws when no app handles the intent; the toast is shown instead
				// of a crash.
				try {
					startActivity(ismsSending);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(MainActivity.this, "No app can send this SMS", Toast.LENGTH_SHORT).show();
				}
			}
			
		};
	

		/**
		 * Returns to the input state set up in onCreate. Both names are cleared, results, reset
		 * and SMS button are hidden, the form and envoyer are shown, and the keyboard is toggled
		 * for the next entry.
		 */
		private OnClickListener razListener  = new OnClickListener() {
						

				@Override
			//presser RAZ 
				public void onClick(View v) 
				{
					//raz donnees, apperences, clavier
				   tonnom.getText().clear();
				   sonnom.getText().clear();
				   res1.setVisibility(View.INVISIBLE);
				   res2.setVisibility(View.INVISIBLE);
				   res3.setVisibility(View.INVISIBLE);
				   raz.setVisibility(View.INVISIBLE);
				   L33.setVisibility(View.VISIBLE);
				   buttonSms.setVisibility(View.INVISIBLE);
				   envoyer.setVisibility(View.VISIBLE);
				   InputMethodManager keyboard = (InputMethodManager)
						      getSystemService(Context.INPUT_METHOD_SERVICE);
						keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
					
				
					
					} 
				
		};
		
		
			
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		// The settings item is consumed without any action; other items go to the default
		// handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
}
