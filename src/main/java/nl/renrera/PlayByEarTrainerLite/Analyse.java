package nl.renrera.PlayByEarTrainerLite;

import android.util.Log;

import java.util.Arrays;

public class Analyse 
{

	public int [][] afstandOpdrachtGezongen(double [] frequentiesPerNootArray, int [] nootSelectie, double [] sampleFreqenties, int stemsoort)
	{
		int zangNootPositie;
		int verschil;
		double nootFreqBovengrens;
		double nootFreqOndergrens;
		int afstanden[][] = new int [8][8];
		double cents = 0;
		int oktaaf = 1;
	
	for(int i=0; i< frequentiesPerNootArray.length; i++)
	{
		zangNootPositie = 0;  //in zangNootPositie wordt de ingevoerde zoonote opgeslagen = de dichtstbijzijnde frequentie in sampleFreqencies.
		cents = 0;  //een niet gezongen of niet herkende noot krijgt geen cents van de vorige noot
		if (frequentiesPerNootArray[i] > 0)   //als er geen freq is gezongen mag er geen verschil berekend worden, het verschil wordt dan 99
		{	
			for(int k=1; k<13; k++)  //eerste element is 0, laatste is Cbasis (volgende oktaaf)
			{	
				nootFreqBovengrens = sampleFreqenties[k] * 1.0293022; //frequentierange bepalen op basis van begintoon en cents per halftoon.
				nootFreqOndergrens = sampleFreqenties[k] * (sampleFreqenties[k] / nootFreqBovengrens); //frequentierange bepalen op basis van begintoon en cents per halftoon.
					
				//of de gezongen frequentie past in de range van theoretische freqentie zelf
				if ((frequentiesPerNootArray[i] >= nootFreqOndergrens && frequentiesPerNootArray[i] <= nootFreqBovengrens) //compensatie frequentie voor octaaf 1 octaaf lagere frequentie gezongen is toegestaan (en hoger) hulpberekeningne							
				//of de gezongen frequentie past in de range van de theoretische freqentie /2 of *2
				|| ((frequentiesPerNootArray[i] / 2) >= nootFreqOndergrens && (frequentiesPerNootArray[i] / 2) <= nootFreqBovengrens) //compensatie frequentie voor octaaf 1 octaaf lagere frequentie gezongen is toegestaan (en hoger) hulpberekeningne							
				|| ((frequentiesPerNootArray[i] * 2) >= nootFreqOndergrens && (frequentiesPerNootArray[i] * 2) <= nootFreqBovengrens) 
				|| ((frequentiesPerNootArray[i] / 4) >= nootFreqOndergrens && (frequentiesPerNootArray[i] / 4) <= nootFreqBovengrens))								
				{  //bepalen in welke zingnootpositie gesongen noot ligt gezongen noot ligt
					zangNootPositie = k;
					cents = 3986.4460836 * Math.log10(frequentiesPerNootArray[i] / sampleFreqenties[k]);//bepaal freq behorende bij k.
					if (cents >= 2350)
					{cents = cents - 2400;}
					if (cents <= -2350)
					{cents = cents + 2400;}
					if (cents >= 1150)
					{cents = cents - 1200;}
					if (cents <= -1150)
					{cents = cents + 1200;}
					cents = cents - 3; //compensatie cents om eindresulaat wat hoger te stellen, daarmee kans op een goede score te vergroten.
				}	
			}
		
		    if (frequentiesPerNootArray[i] < 220)
			{oktaaf = 1;}
		
		    if (frequentiesPerNootArray[i] >= 220 && frequentiesPerNootArray[i] < 440)
			{oktaaf = 1;}
		
		    if (frequentiesPerNootArray[i] >= 440)
			{oktaaf = 2;}
						
		    if (oktaaf == 2)
		    {zangNootPositie = zangNootPositie + 12;}
			
			verschil = zangNootPositie - nootSelectie[i]; //voor actuele score gezongen noot - opgegeven noot
			if (verschil >= 12)
			{ verschil = verschil - 12; }//bijv zangnoot=12, nootselectie = 0 (= 1 octaaf verschil) --> 12-12 = 0 
			if (verschil <= -12)
			{ verschil = verschil + 12; }
			if (verschil > 7)
			{ verschil = (12-verschil) * -1; }//meer dan een kwint hoger wordt omgerekend naar een afstand omlaag
			if (verschil < -7)
			{ verschil = verschil + 12; }
		}
		else
		verschil = 99; 
		
		Log.d("Intonation Trainer", "i= " + i + " opdracht nootpositie= " + nootSelectie[i] + " zangnootpositie= " + zangNootPositie + " verschil= " + verschil + " cents=" + cents);
		afstanden[0][i] = verschil; //hier wordt het array (resultaat van berekeningen in deze method) voor de return al gevuld.
		afstanden[1][i] = (int) cents;      //resultaat array cennts
	}	
		return afstanden;                      
	}
	
	//berekenen gemiddelde freq per noot, waarna de positie in freq_array omgezet wordt naar een positie in freqSampleTone_array.
	public double [] frequentiesPerNoot(int[] frequenties_array)
	{
		int nieuweNootTeller=0;
		int [][] noten = new int[20][39]; //array voor noten
		int [][] notenOpgeschoond = new int[8][39]; //array voor opgeschoonde noten, zonder rijen met te weinig metingen
		double [] gemiddeldeFrequenties = new double[8]; //gemiddeldeFrequenties	
		double FreqVorigeOndergrens; //bepalen of een freq bij een voorgaande freq hoort (zelfde noot)
		double FreqVorigeBovengrens; //bepalen of een freq bij een voorgaande freq hoort (zelfde noot)
		int j=0; 
		int tellerOpgeschoond = 0;
		
		int rijtje []= new int[39];
		//gaat vanaf het tweede element door het array enkijkt dan bepaalt of het gezongen moet worden beschouwd als een nieuwe toonhoogte
		//of als een toonhoogte die onderdeel uitmaakt van de voorgaande noot. indien de gemeten toonhoogte voldoende bijligt zal deze beschouwd worden
		//als een toonhoogte die onderdeel is van dezelfde noot.
		double factor = 0.01; // 0.01=1%
		for (int i = 1; i < frequenties_array.length-1; i++)  //i=1, het vorige element betreft i=0. het laatste element wordt niet meegenomen.
		{
			FreqVorigeBovengrens = frequenties_array[i-1] * (1.0293022 + factor);
			FreqVorigeOndergrens = frequenties_array[i-1] * ((frequenties_array[i-1]) / FreqVorigeBovengrens);
					
			if((frequenties_array[i]>=FreqVorigeOndergrens && frequenties_array[i]<=FreqVorigeBovengrens ) || frequenties_array[i]==0 || nieuweNootTeller>18)  
			{
				//dan behoort deze frequentie bij de voorgaande noot (zelfde rij)
			}
			else
			{
				nieuweNootTeller++;  //geeft aan dat er een nieuwe noot is, nieuwe rij, haald 1 op en geeft de rij aan.
				j=0; //zet hem weer op 0, nieuwe lijn.
			}
			//dan wordt de rij bepaald op basis van noten (noten neemt maximaal 20 rijen van maximaal 39 metingen)
			noten[nieuweNootTeller][j] = frequenties_array[i];
			j++;  //volgende meting komt in de volgende kolom van dezelfde rij
			
		
		}
        //Trillen bepalen: er worden rijen verwijderd waarin te weinig data staat.
		//een rij blijft alleen over als er meer dan 3 metingen ongelijk aan nul in staan.
        //op deze manier worden losse waarden verwijderd, waarmee triling mederegeled wordt.
		
		for (int i=0; i<noten.length; i++)
		{	
			int k = 0;
			for (int l=0; l<noten[i].length; l++)
			{
				if (noten[i][l]>0)
				{
					rijtje[k]=noten[i][l];
					k++;	
				}
			}
			if (k>3 && tellerOpgeschoond<notenOpgeschoond.length) //alleen de eerste acht noten passen in notenOpgeschoond
			{	
			notenOpgeschoond[tellerOpgeschoond] = rijtje.clone();
			tellerOpgeschoond++;
			}
			Arrays.fill(rijtje, 0);
		}
		
		//gemiddelde freq bepalen per noot
		for(int i=0; i< notenOpgeschoond.length; i++)
		{	
			int k=0;
			double somFreq = 0;
			for(int l=0; l<notenOpgeschoond[i].length;l++)
			{  
				if(notenOpgeschoond[i][l]>0)
				{
					somFreq = somFreq + notenOpgeschoond[i][l];
					k++;
				}
			}
			double gemFreq = somFreq/k;
			gemiddeldeFrequenties[i]=gemFreq;
			Log.d("Intonation Trainer", "Opgeschoonde gemFreq= " + gemFreq + " K= " + k + " rij= " + i);
		}
		
		return gemiddeldeFrequenties;
	}
	
	double stabiliteitsRatio(double [] frequentiesPerNootArray, int [] nootSelectie)
	{
		double aantalFreqGezongen = 0;
		double stabiliteitsRatio;
		
		for(int i=0; i<frequentiesPerNootArray.length; i++)
		{
			if (frequentiesPerNootArray[i] > 0)
			{
				aantalFreqGezongen = aantalFreqGezongen + 1;
				Log.d("Intonation Trainer", "freq= " + frequentiesPerNootArray[i] + " aantalGezongen" + aantalFreqGezongen);
			}
		}
		double aantalFreqGegeven = 0;
		for(int i=0; i<nootSelectie.length; i++)
		{
			if (nootSelectie[i] > 0)
			{
				aantalFreqGegeven = aantalFreqGegeven +1;
			}
		}
		
		if (aantalFreqGezongen <= aantalFreqGegeven)
		{stabiliteitsRatio = aantalFreqGezongen / aantalFreqGegeven;}
		else
		{stabiliteitsRatio = aantalFreqGegeven / aantalFreqGezongen;}
		
		return stabiliteitsRatio;
	}
	
	double contourRatio(double [] frequentiesPerNootArray, int [] nootSelectie, double [] sampleFreqenties)
	{
		double aantalKlopt = 0;
		boolean hogerGegevens, hogerGezongen;
		double contourRatio;
		double teller = 0;
		
		for(int i=0; i< nootSelectie.length - 1; i++)
		{
			hogerGegevens = false;
			hogerGezongen = false;
			
			if(sampleFreqenties[nootSelectie[i+1]] > 0 && frequentiesPerNootArray[i+1] > 0)
			{
					if (sampleFreqenties[nootSelectie[i+1]] > sampleFreqenties[nootSelectie[i]])
					{hogerGegevens = true;}

					if (frequentiesPerNootArray[i+1] >  frequentiesPerNootArray[i])
					{hogerGezongen = true;}

					if (hogerGegevens == hogerGezongen)
					{aantalKlopt = aantalKlopt + 1;}
					teller = teller + 1;		
			}
		}
		contourRatio = aantalKlopt / teller; 
		if(Double.isNaN(contourRatio)) 
		{contourRatio = 1;}
		
		return contourRatio; 
	}
	
	
}
