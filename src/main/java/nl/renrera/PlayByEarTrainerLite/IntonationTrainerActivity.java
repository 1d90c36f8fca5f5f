/*
 * Runs a round of sing-back exercises. Each press of the start button picks notes from Algoritmes
 * for the level code in Globals, plays their samples one after another, records the microphone for
 * the same total time and measures the sung pitches. speelNoot chains itself through the
 * main-thread handler at one note per toonDuur milliseconds and hands over to neemOp after the
 * last note. neemOp records and estimates pitches with normalized autocorrelation on a worker
 * thread, then posts the measurements back to toonResultaat on the main thread. Score, maximum
 * score and the exercise counter carry over between exercises, and after OEFENINGEN_PER_RONDE
 * exercises the totals go to ScoreResultActivity.
 */
package nl.renrera.PlayByEarTrainerLite;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

// Oefenscherm: speelt de noten van een oefening, neemt het zingen op, bepaalt de gezongen
// toonhoogtes en geeft de score. Na tien oefeningen volgt het resultaatscherm.

public class IntonationTrainerActivity extends Activity {
	
	static final String TAG = "play by ear";
	/**
	 * Recording rate in Hz. toonhoogte turns lags into frequencies with it, so a lag of 8 samples
	 * is 1000 Hz and a lag of 100 samples is 80 Hz.
	 */
	static final int SAMPLE_RATE = 8000;
	static final int AANTAL_METINGEN = 40;	// Analyse.frequentiesPerNoot neemt hoogstens 39 metingen per noot
	static final int OEFENINGEN_PER_RONDE = 10;
	/**
	 * These bounds limit the pitch search in toonhoogte to lags from SAMPLE_RATE / MAX_FREQ = 8 to
	 * SAMPLE_RATE / MIN_FREQ = 100 samples.
	 */
	static final int MIN_FREQ = 80;
	static final int MAX_FREQ = 1000;
	
	// samplepositie 1 = F2 tot 34 = D5, een halve toon per stap; 0 is geen noot
	static final int[] samples = {0,
		R.raw.p_f2, R.raw.p_ges2, R.raw.p_g2, R.raw.p_as2, R.raw.p_a2, R.raw.p_bes2,
		R.raw.p_b2, R.raw.p_c3, R.raw.p_des3, R.raw.p_d3, R.raw.p_es3, R.raw.p_e3,
		R.raw.p_f3, R.raw.p_ges3, R.raw.p_g3, R.raw.p_as3, R.raw.p_a3, R.raw.p_bes3,
		R.raw.p_b3, R.raw.p_c4, R.raw.p_des4, R.raw.p_d4, R.raw.p_es4, R.raw.p_e4,
		R.raw.p_f4, R.raw.p_ges4, R.raw.p_g4, R.raw.p_as4, R.raw.p_a4, R.raw.p_bes4,
		R.raw.p_b4, R.raw.p_c5, R.raw.p_des5, R.raw.p_d5};
	
	Globals g;
	Algoritmes algoritmes;
	Analyse analyse = new Analyse();
	/**
	 * Target frequency in Hz for each sample position; index 0 stays 0. Filled in onCreate and
	 * passed to Analyse together with nootSelectie.
	 */
	double[] sampleFreqenties = new double[35];
	int[] nootSelectie = new int[8];	// afstandOpdrachtGezongen leest acht plaatsen
	/**
	 * Counts the positive entries in nootSelectie. speelNoot plays that many notes from index 0,
	 * and neemOp records that many note lengths.
	 */
	int aantalNoten = 0;
	/**
	 * Running totals over the round: score counts correctly sung notes, maxScore counts all notes
	 * asked, and teller counts the exercises done.
	 */
	int score = 0;
	int maxScore = 0;
	int teller = 0;
	Handler handler = new Handler(Looper.getMainLooper());
	MediaPlayer speler;
	TextView notification;
	TextView scoreDisplay;
	TextView exerciseCounter;
	Button startGame;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_game);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		g = (Globals)getApplication();
		algoritmes = new Algoritmes(g.getStemsoort(), 0);
		// gelijkzwevende stemming, A4 = 440 Hz is samplepositie 29
		for (int p=1; p<sampleFreqenties.length; p++) {
			// For example, p = 29 gives 440 Hz, p = 1 (F2) gives 440 * 2^(-28/12) ≈ 87.3 Hz, and p
			// = 34 (D5) gives about 587.3 Hz.
			sampleFreqenties[p] = 440 * Math.pow(2, (p - 29) / 12.0);
		}
		
		notification = (TextView)findViewById(R.id.notification);
		scoreDisplay = (TextView)findViewById(R.id.scoreDisplay);
		exerciseCounter = (TextView)findViewById(R.id.exerciseCounter);
		scoreDisplay.setText("Score: 0");
		exerciseCounter.setText("0 / " + OEFENINGEN_PER_RONDE);
		
		startGame = (Button)findViewById(R.id.start_game);
		startGame.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				startOefening();
			}
		});
		
		// This only asks for the permission; nothing here waits for the answer before the start
		// button can be used.
		if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] {Manifest.permission.RECORD_AUDIO}, 1);
		}
	}
	
	// De knoppen van de levelschermen zetten Globals algoritme: 1-6, 11-15, 21-25 en 31-35.
	int[] kiesNoten(int algoritme) {
		// Maps the level code to its Algoritmes generator. The default branch covers 35 and any
		// unknown code.
		switch (algoritme) {
		case 1: return algoritmes.oneNote_c_g();
		case 2: return algoritmes.oneNoteOneOctave();
		case 3: return algoritmes.oneNoteTwoOctave();
		case 4: return algoritmes.oneNoteOneOctaveTwoSharps();
		case 5: return algoritmes.oneNoteOneOctaveChromatic();
		case 6: return algoritmes.oneNoteTwoOctaveChromatic();
		case 11: return algoritmes.twoNotesDiatonicSmallInterval();
		case 12: return algoritmes.twoNotesDiatonicIntermediateInterval();
		case 13: return algoritmes.twoNotesDiatonicLargeInterval();
		case 14: return algoritmes.twoNotesChromaticSmallInterval();
		case 15: return algoritmes.twoNotesChromaticLargeInterval();
		case 21: return algoritmes.threeNotesDiatonicSmallIntervalSameDirection();
		case 22: return algoritmes.threeNotesDiatonicMediumIntervalSameDirection();
		case 23: return algoritmes.threeNotesDiatonicLargeIntervalMixedDirection();
		case 24: return algoritmes.threeNotesChromaticSmallIntervalMixedDirection();
		case 25: return algoritmes.threeNotesChromaticLargeIntervalMixedDirection();
		case 31: return algoritmes.fourNotesDiatonicSmallIntervalSameDirection();
		case 32: return algoritmes.fourNotesDiatonicMediumIntervalSameDirection();
		case 33: return algoritmes.fourNotesDiatonicLargeIntervalMixedDirection();
		case 34: return algoritmes.fourNotesChromaticSmallIntervalMixedDirection();
		default: return algoritmes.fourNotesChromaticLargeIntervalMixedDirection();
		}
	}
	
	void startOefening() {
		// The button stays disabled until toonResultaat re-enables it, so a second exercise can't
		// start while notes play or the recording runs.
		startGame.setEnabled(false);
		// Algoritmes geeft steeds hetzelfde array terug, dus de noten worden gekopieerd.
		int[] noten = kiesNoten(g.getAlgoritme());
		// Copies at most eight notes and pads the rest with 0. For example, a result {15, 20}
		// becomes {15, 20, 0, 0, 0, 0, 0, 0} with aantalNoten 2.
		aantalNoten = 0;
		for (int i=0; i<nootSelectie.length; i++) {
			nootSelectie[i] = i < noten.length ? noten[i] : 0;
			if (nootSelectie[i] > 0) aantalNoten++;
		}
		notification.setText("Listen...");
		speelNoot(0);
	}
	
	void speelNoot(final int i) {
		// Base case of the chain: after the last note, recording starts instead of another note.
		if (i == aantalNoten) {
			notification.setText("Sing the notes now");
			neemOp();
			return;
		}
		// MediaPlayer.create returns null when the sample can't be loaded. The chain still waits
		// toonDuur and moves on, so the timing is kept without sound.
		speler = MediaPlayer.create(this, samples[nootSelectie[i]]);
		if (speler != null) speler.start();
		// The next step runs on the main looper after toonDuur ms. onDestroy removes it, so no
		// further note starts after the screen closes.
		handler.postDelayed(new Runnable() {
			public void run() {
				stopSpeler();
				speelNoot(i + 1);
			}
		}, g.getToonDuur());
	}
	
	void stopSpeler() {
		if (speler != null) {
			speler.stop();
			speler.release();
			speler = null;
		}
	}
	
	// Neemt toonDuur per noot op, buiten de UI-thread, en geeft de toonhoogtes aan toonResultaat.
	void neemOp() {
		// Record length in samples is 8 samples per ms, times the note length, times the number of
		// notes. For example, toonDuur 1000 with 2 notes gives 16000 samples, which is two
		// seconds.
		final int aantalSamples = SAMPLE_RATE / 1000 * g.getToonDuur() * aantalNoten;
		// Hoe gevoeliger, hoe zachter het zingen mag zijn.
		final double drempel = 2000 / (1 + g.getGevoeligheid());
		new Thread(new Runnable() {
			public void run() {
				// Allocated at full length up front. Samples left unread after an early stop or a
				// failure stay 0 and count as silence.
				short[] opname = new short[aantalSamples];
				AudioRecord audioRecord = null;
				try {
					int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
					// The buffer is at least 3200 bytes, which is 1600 samples or 0.2 s. Math.max
					// also replaces a negative error code from getMinBufferSize.
					audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 3200));
					audioRecord.startRecording();
					int gelezen = 0;
					// read can return fewer samples than asked, so the loop advances the offset. A
					// zero or negative return ends the recording early.
					while (gelezen < aantalSamples) {
						int n = audioRecord.read(opname, gelezen, aantalSamples - gelezen);
						if (n <= 0) break;
						gelezen += n;
					}
					audioRecord.stop();
					audioRecord.release();
				}
				catch (IllegalStateException e) {
					// The failure is only logged, and the partly filled recording is still
					// analysed, so this exercise still reaches toonResultaat.
					Log.e(TAG, "Recording failed: " + e);
					if (audioRecord != null) audioRecord.release();
				}
				// Pitch analysis also runs on this worker thread. Only the finished measurements
				// go through the handler, because toonResultaat updates views.
				final int[] metingen = toonhoogtes(opname, drempel);
				handler.post(new Runnable() {
					public void run() {
						toonResultaat(metingen);
					}
				});
			}
		}).start();
	}
	
	void toonResultaat(int[] metingen) {
		double[] frequentiesPerNoot = analyse.frequentiesPerNoot(metingen);
		int[][] afstanden = analyse.afstandOpdrachtGezongen(frequentiesPerNoot, nootSelectie, sampleFreqenties, g.getStemsoort());
		int goed = 0;
		// Only row 0 of afstanden is read, and only the first aantalNoten entries; an entry of 0
		// counts that note as sung right.
		for (int i=0; i<aantalNoten; i++) {
			if (afstanden[0][i] == 0) goed++;
		}
		score += goed;
		maxScore += aantalNoten;
		teller++;
		notification.setText(goed + " of " + aantalNoten + " notes right");
		scoreDisplay.setText("Score: " + score);
		exerciseCounter.setText(teller + " / " + OEFENINGEN_PER_RONDE);
		
		// After the last exercise, the totals, the level and the level code go to the result
		// screen, and this screen finishes so that back doesn't return into a finished round.
		if (teller == OEFENINGEN_PER_RONDE) {
			Intent intent = new Intent(getApplicationContext(), ScoreResultActivity.class);
			intent.putExtra("score", score);
			intent.putExtra("maxscore", maxScore);
			intent.putExtra("levelExercise", g.getLevel());
			intent.putExtra("keuzeAlgoritme", g.getAlgoritme());
			startActivity(intent);
			finish();
		}
		else startGame.setEnabled(true);
	}
	
	// Deelt de opname in AANTAL_METINGEN gelijke stukken en meet de toonhoogte van elk stuk in Hz.
	static int[] toonhoogtes(short[] opname, double drempel) {
		int[] metingen = new int[AANTAL_METINGEN];
		// For example, 16000 samples give pieces of 400 samples, 50 ms each. A remainder of fewer
		// than 40 samples is never measured, and below 160 samples every piece is shorter than 4
		// and yields 0.
		int lengte = opname.length / AANTAL_METINGEN;
		for (int m=0; m<AANTAL_METINGEN; m++) {
			metingen[m] = (int)Math.round(toonhoogte(opname, m * lengte, lengte, drempel));
		}
		return metingen;
	}
	
	// Grondtoon via genormaliseerde autocorrelatie; 0 als het stuk stiller is dan de drempel
	// (effectieve waarde) of geen toon tussen MIN_FREQ en MAX_FREQ heeft.
	static double toonhoogte(short[] opname, int begin, int lengte, double drempel) {
		if (lengte < 4) return 0;
		double[] x = new double[lengte];
		// The mean is removed first, so a constant offset in the signal adds neither to the energy
		// nor to the correlation.
		double gemiddeld = 0;
		for (int i=0; i<lengte; i++) gemiddeld += opname[begin + i];
		gemiddeld = gemiddeld / lengte;
		double energie = 0;
		for (int i=0; i<lengte; i++) {
			x[i] = opname[begin + i] - gemiddeld;
			energie += x[i] * x[i];
		}
		// A piece whose root-mean-square deviation lies below drempel counts as silence.
		if (Math.sqrt(energie / lengte) < drempel) return 0;
		
		// Lags run from 8 up to 100, but never past half the piece, so enough samples overlap. A
		// 400-sample piece allows all 100.
		int maxLag = Math.min(SAMPLE_RATE / MIN_FREQ, lengte / 2);
		for (int lag = SAMPLE_RATE / MAX_FREQ; lag <= maxLag; lag++) {
			double r = correlatie(x, lag);
			// The first lag that is a local maximum above 0.8 wins. The shortest strong period is
			// therefore chosen, not a multiple of it that lies an octave or more lower.
			if (r > 0.8 && r >= correlatie(x, lag - 1) && r >= correlatie(x, lag + 1)) {
				// Verfijnen op een veelvoud van de periode, dat verder weg ligt en dus nauwkeuriger is.
				double periode = piek(x, lag);
				// k doubles while the lag near k periods, plus the neighbour that piek reads,
				// stays under half the piece. For example, period 40 in 400 samples is refined at
				// lags 80 and 160 and then divided by 4, so the error shrinks by 4.
				for (int k = 2; Math.round(k * periode) + 1 < lengte / 2; k *= 2) {
					periode = piek(x, (int)Math.round(k * periode)) / k;
				}
				return SAMPLE_RATE / periode;
			}
		}
		return 0;
	}
	
	// De hoogste correlatie rond lag, met parabolische interpolatie tussen de lags.
	static double piek(double[] x, int lag) {
		// First moves one step toward a higher neighbour, so the parabola is fitted around the
		// local maximum. For example, correlations 0.8, 0.9 and 0.85 give 0.5 * (-0.05) / (-0.15)
		// ≈ 0.17, which puts the peak at lag + 0.17.
		if (correlatie(x, lag - 1) > correlatie(x, lag)) lag--;
		else if (correlatie(x, lag + 1) > correlatie(x, lag)) lag++;
		double a = correlatie(x, lag - 1);
		double b = correlatie(x, lag);
		double c = correlatie(x, lag + 1);
		double noemer = a - 2 * b + c;
		// A zero denominator means the three points lie on a straight line, and the whole lag is
		// returned.
		return noemer == 0 ? lag : lag + 0.5 * (a - c) / noemer;
	}
	
	/**
	 * Normalized autocorrelation over the overlap of x with itself shifted by lag: the sum of
	 * products divided by the root of both energies. The result lies between -1 and 1, and is 0
	 * when either part is silent or the lag leaves no overlap.
	 */
	static double correlatie(double[] x, int lag) {
		double som = 0, e1 = 0, e2 = 0;
		for (int i=0; i + lag < x.length; i++) {
			som += x[i] * x[i + lag];
			e1 += x[i] * x[i];
			e2 += x[i + lag] * x[i + lag];
		}
		return e1 == 0 || e2 == 0 ? 0 : som / Math.sqrt(e1 * e2);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		stopSpeler();
	}
}
