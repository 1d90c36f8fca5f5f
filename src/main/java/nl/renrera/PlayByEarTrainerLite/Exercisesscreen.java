/*
 * Level menu that also checks the device's audio every time it is created. It reads the purchase
 * flag to choose between the lite and full layouts. It then wires the back, four level and buy
 * buttons; each level button stores a level number in the Globals application object before
 * opening its menu. Last it calls testMedia, which plays a silent clip, reads the music volume and
 * briefly starts microphone recording. The three result flags start true, each failed check clears
 * one, and a single dialog lists every part that failed.
 */
package nl.renrera.PlayByEarTrainerLite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nl.renrera.PlayByEarTrainerLite.util.Purchase;

public class Exercisesscreen extends Activity 
{
	static final String TAG = "play by ear";
	int  Level = 1;

	 boolean betaald=false;
	boolean mIsPremium = false; 
	
	//voor test van alle mogelijke reden waarom de app niet werkt.
	MediaPlayer mpSpeler1 = null;
	/**
	 * This recorder is held only during testMedia and set back to null once it is released.
	 */
	AudioRecord audioRecordBaumwolle = null;
	
	boolean resultaatMediaplayer = true; //is alleen false indien duidelijk is dat er een fout optreedt in deze test.
	/**
	 * These flags, like resultaatMediaplayer, are only set false by a failed check in testMedia,
	 * and any false one makes its dialog appear.
	 */
	boolean resultaatAudiorecord = true;
	boolean resultaatVolumecontrole = true;
	 
	// Called when the activity is first created.
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		betaald = getSharedPreferences("baumwolle_prefs", MODE_PRIVATE).getBoolean("betaald", false); //kijkt of het is gekocht.
		
		// The lite layout is always set first, because its root with id exercisescreen_lite is the
		// container that the full layout is inserted into when paid; lookups below then find views
		// from whichever content is inside it.
		setContentView(R.layout.exercisesscreen_lite);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 
		if(betaald   || mIsPremium)
		{
    	    	RelativeLayout layout = (RelativeLayout) findViewById(R.id.exercisescreen_lite);
   			layout.removeAllViews();
   			layout.addView(getLayoutInflater().inflate(R.layout.exercisesscreen, null));
		}	
		
		Typeface type = Typeface.createFromAsset(getAssets(),"fonts/broadway_text2.ttf");
	    TextView kop = (TextView) findViewById(R.id.kop);
	    kop.setTypeface(type); 
	      
		// Level 1 is stored as the default before any button is pressed, overwriting the level
		// from an earlier visit.
		setLevel(1);
     	
		ImageButton button_back = (ImageButton) findViewById(R.id.backButton);
		button_back.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	 Intent intent = new Intent(getApplicationContext(), HomeScreenBaumwolle.class);							
			     			 startActivity(intent);     	
		            }
		        });
		
		Button button_beginner = (Button) findViewById(R.id.beginner_button);
		button_beginner.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	setLevel(1);
			     	   	Intent intent = new Intent(getApplicationContext(), BeginnerScreen.class);							
			               startActivity(intent);   	
		            }
		        }); 

		Button button_intermediate = (Button) findViewById(R.id.intermediate_button);
		button_intermediate.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	setLevel(2);
			     	    	Intent intent = new Intent(getApplicationContext(), IntermediateScreen.class);							
			               startActivity(intent);   
		            }
		        });

		Button button_advanced = (Button) findViewById(R.id.advanced_button);
		button_advanced.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	setLevel(3);
		            	Intent intent = new Intent(getApplicationContext(), AdvancedScreen.class);							
		            	startActivity(intent);   
		            }
		        });
		
		Button button_fournote = (Button) findViewById(R.id.fournote_button);
		button_fournote.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	// The four-note menu stores the same level 3 as the advanced menu.
		            	setLevel(3);
					    Intent intent = new Intent(getApplicationContext(), FourNoteScreen.class);							
					    startActivity(intent); 
		            }
		        });
		
		   // buyButton is only looked up and wired when the purchase flag is false.
		   if(betaald == false)
	        {
	    	     Button buyButton = (Button) findViewById(R.id.buyButton);
	    	     buyButton.setOnClickListener(new OnClickListener() {
	    			    @Override
	    			    public void onClick(View arg0) {	
	    			    	 Intent intent = new Intent(getApplicationContext(), purchaseActivity.class);							
	    			     	 startActivity(intent);   
	    			    }
	    			});
	        }	
		
		// This runs at the end of every onCreate, so the warning dialog can show again each time
		// this screen is recreated.
		testMedia();
	          	  	
	}  //end of onCreate
	

	
	
	
	boolean verifyDeveloperPayload(Purchase p) 
	{
		p.getDeveloperPayload();
		return true;
	} 
	
	
	/**
	 * Writes the flag to the key and file that onCreate here and in BeginnerScreen read, so the
	 * full layouts appear the next time those screens are created.
	 */
	public void opslaanGekocht(boolean betaald)
	{			
			SharedPreferences sp = getSharedPreferences("baumwolle_prefs", MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("betaald", betaald).commit();
			editor.commit();
	}
	

	void testMedia()    // test mediaplayer, volume en audiorecord en meldt eventuele problemen.
	{
		
		// MediaPlayer.create returns null when the player cannot be prepared, which counts as a
		// failure, and playback is then skipped.
		mpSpeler1 = MediaPlayer.create(this, R.raw.p_bes3);
		if (mpSpeler1 == null)
		{
			resultaatMediaplayer = false;
		}
		else
		{
        // Both channels are set to zero so that the test playback is silent.
        mpSpeler1.setVolume(0.0f, 0.0f);
	     
        // start throws IllegalStateException when the player is in a state that does not allow
        // playback, and that is recorded as a failure.
        try             //test mediaplayer
        {
	    		mpSpeler1.start(); 
	        	resultaatMediaplayer = true;
	    }
		catch (IllegalStateException e) 
		{
			resultaatMediaplayer = false;
			e.printStackTrace();
		}
		
        // Cleanup has its own try, so a failure in start does not skip the stop and the release.
        try     {
             mpSpeler1.stop();      
             mpSpeler1.release();           
             mpSpeler1 = null;
        } 
        catch (IllegalStateException e) 
        {
               e.printStackTrace();
        }
		}
        
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE); //test volumelevel 
        int volume_level= audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The threshold is an absolute step on the music stream, for example 3 fails and 4 passes;
        // the number of steps differs between devices.
        if(volume_level <= 3)
        {resultaatVolumecontrole = false;}
        
        // getMinBufferSize returns a negative error code when the device cannot record mono 16-bit
        // PCM at this sample rate.
        int bufferSize = AudioRecord.getMinBufferSize(IntonationTrainerActivity.SAMPLE_RATE,AudioFormat.CHANNEL_IN_MONO,AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize < 0) //foutcode: het apparaat kan niet opnemen met deze instellingen.
        {resultaatAudiorecord = false;}
        else
        {
        // This uses integer division. A minimum of 1280 gives 3200/1280 = 2 and a buffer of 2560.
        // A minimum of 4096 gives 0, which is raised to 1 below, so the buffer stays at 4096.
        double factor = 3200/bufferSize;
        if (factor < 1)
        {factor = 1;}
        
		// A recorder that fails to initialise is still constructed, and then startRecording throws
		// the IllegalStateException caught below.
		audioRecordBaumwolle = new AudioRecord(MediaRecorder.AudioSource.MIC,IntonationTrainerActivity.SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,AudioFormat.ENCODING_PCM_16BIT,(int) factor*bufferSize); 
        
        try //Test audiorecord functions.
        {
		audioRecordBaumwolle.startRecording();
		resultaatAudiorecord = true; //altijd alleen als het klopt.
		} 
		catch (IllegalStateException e) 
		{
			resultaatAudiorecord = false;
			Log.e("Recording failed", e.toString());
		}
        // If stop throws, the catch still releases the recorder and clears the field.
        try {
        		audioRecordBaumwolle.stop();
        		audioRecordBaumwolle.release();
        		audioRecordBaumwolle = null;
		}
		catch (IllegalStateException e) 
		{
			Log.e("Stop failed", e.toString());
			audioRecordBaumwolle.release();
			audioRecordBaumwolle = null;
		}
        }
        
        // One dialog covers all three checks; a check that passed adds an empty string to the
        // message.
        if(!(resultaatAudiorecord && resultaatMediaplayer && resultaatVolumecontrole))
        {
        	AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	        alertDialog.setTitle("Something is not working correctly...");
	        
	        String messageMediaplayer = "";
	        String messageAudiorecord = "";
	        String messageVolume = "";
	        
	        if(resultaatMediaplayer == false)
	        {
		        messageMediaplayer = "Your mediaplayer does not respond, so the exercises" +
		        						" can not be played. Probably an other app is still using the mediaplayer right now. " +
		        						"Please close down the other app. Please read 'troubleshooting' in the introduction of" +
		        						" this app, or startup your device again.\n\n";
	        }
	        if(resultaatAudiorecord == false)
	        {
		        messageAudiorecord = "Your audio record function does not respond, so your singing can not be detected. " +
			        					"Your device needs a microphone to be able to use this app. Or an other app is still using " +
			        					"the audio recorder right now. Please close down the other app. Please read 'troubleshooting'" +
			        					" in the introduction of this app, or startup your device again.\n";
	        }
	        if(resultaatVolumecontrole == false)
	        {
	        	messageVolume = "The volume control of your device is turned off or set very low, so you won't hear anything." +
	        						" Please set the level of your volume ('media') half way or louder.\n";
	        }
	        
	        alertDialog.setMessage(messageMediaplayer + messageAudiorecord + messageVolume);

	          // The listener does nothing, so pressing OK just closes the dialog, which is what
	          // AlertDialog buttons do by default.
	          alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {  
	          }});
	      
	       			
	        alertDialog.show(); 
	        
        }
	}
	

	
    public void setLevel(int Level) {
        Globals g = (Globals) getApplication();
        g.setLevel(Level);
    }

    @Override
   public void onDestroy() {
       super.onDestroy();    
   }
}
