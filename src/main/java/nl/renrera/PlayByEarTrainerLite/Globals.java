/*
 * Holds the trainer's shared settings in memory as a single Application object for the whole
 * process, with a plain getter and setter per field. Screens reach it by casting getApplication()
 * to Globals and write values such as the exercise number and mode before starting the next
 * activity. Setters store values exactly as given with no range checks, and nothing here saves
 * them, so each field returns to the initial value shown when the process starts again.
 */
package nl.renrera.PlayByEarTrainerLite;

import android.app.Application;

public class Globals extends Application {
	private int algoritme=1;
	private int level=1;
	private int toonDuur=1500;	// NB: standaard toonDuur
	private int nootVorig=0;	// NB: standaard nootVorig
	private int warmup=0;		// NB: standaard warmup
	private int tellerWarmup=0;	// NB: standaard tellerWarmup
	/**
	 * gevoeligheid is the only double field; all other settings are ints.
	 */
	private double gevoeligheid=4;
	private int afspeelGeluid=0;
	/**
	 * Nothing here keeps samplePositieLaagste at or below samplePositieHoogste; both setters
	 * accept any int, so callers decide the order of the pair.
	 */
	private int samplePositieLaagste=1;	// standaard laagste toon in intervallen/samenhangende noten/samenklanken
	private int samplePositieHoogste=18;	// standaard hoogste toon in intervallen/samenhangende noten/samenklanken
	private int stemsoort=0;
	private int mode=0;
	
	public int getAlgoritme(){
		return algoritme;
	}
	public int getLevel(){
		return level;
	}
	public int getToonDuur(){
		return toonDuur;
	}
	public int getNootVorig(){
		return nootVorig;
	}
	public int getWarmup(){
		return warmup;
	}
	public int getTellerWarmup(){
		return tellerWarmup;
	}
	public double getGevoeligheid(){
		return gevoeligheid;
	}
	public int getAfspeelGeluid(){
		return afspeelGeluid;
	}
	public int getSamplePositieLaagste(){
		return samplePositieLaagste;
	}
	public int getSamplePositieHoogste(){
		return samplePositieHoogste;
	}
	public int getStemsoort(){
		return stemsoort;
	}
	public int getMode(){
		return mode;
	}
	
	public void setAlgoritme(int newAlgoritme){
		algoritme=newAlgoritme;
	}
	public void setLevel(int newLevel){
		level=newLevel;
	}
	public void setToonDuur(int newToonDuur){
		toonDuur=newToonDuur;
	}
	public void setNootVorig(int newNootVorig){
		nootVorig=newNootVorig;
	}
	public void setWarmup(int newWarmup){
		warmup=newWarmup;
	}
	public void setTellerWarmup(int newTellerWarmup){
		tellerWarmup=newTellerWarmup;
	}
	public void setGevoeligheid(double newGevoeligheid){
		gevoeligheid=newGevoeligheid;
	}
	public void setAfspeelGeluid(int newAfspeelGeluid){
		afspeelGeluid=newAfspeelGeluid;
	}
	public void setSamplePositieLaagste(int spl){
		samplePositieLaagste=spl;
	}
	public void setSamplePositieHoogste(int sph){
		samplePositieHoogste=sph;
	}
	public void setStemsoort(int sts){
		stemsoort=sts;
	}
	public void setMode(int newMode){
		mode=newMode;
	}
}
