/*
 * Builds the note selections for ear-training exercises: one, two, three or four notes chosen at
 * random from fixed per-tuning tables of note values. Each public exercise method first zeroes the
 * shared four-slot array nootSelectie, then draws a start index and one or more interval steps
 * with a direction. It writes the looked-up table values into the array and returns that same
 * array, so each call overwrites what an earlier call returned. The field positie carries the last
 * start index from one call to the next: randomGenerator tries not to repeat it, and several
 * exercises keep the new start within a few steps of it. tuningInstrument picks the table row in
 * every lookup, so it must be 0 to 3.
 */
package nl.renrera.PlayByEarTrainerLite;

import android.util.Log;

import java.util.Random;

public class Algoritmes
{
	/**
	 * Table index of the first note of the most recent exercise; read by randomGenerator and the
	 * proximity loops of the next call, so it links consecutive calls.
	 */
	int positie;
	private int samplePositieLaagste=1;
	private int samplePositieHoogste=34;
	private int bereik=33;
	/**
	 * Last draw range set by the single-note helpers; a method's own parameter of the same name
	 * shadows it inside randomGenerator.
	 */
	int keuzeruimte = 0;
	/**
	 * One shared Random for every draw, so results depend on the order in which exercises are
	 * called.
	 */
	Random generator = new Random();
	/**
	 * Result buffer of four slots, reused by every exercise; one- to three-note exercises leave
	 * the unused trailing slots at zero after LeegMakenNieuw.
	 */
	int[] nootSelectie = new int[4];
    /**
     * Holds the value last returned by one of the eersteNoot helpers.
     */
    int eersteNoot = 0;
    private int tuningInstrument;
    private int instrumentGlobalRange;

	/**
	 * Stores the tuning row index used to select the inner array in every arrayScale lookup;
	 * values outside 0 to 3 make those lookups throw ArrayIndexOutOfBoundsException.
	 */
	public Algoritmes( int tuningInstrument, int instrumentGlobalRange)
	{
		this.tuningInstrument=tuningInstrument;
		this.instrumentGlobalRange=instrumentGlobalRange;

		Log.d("play by ear", "tuning instrument= "+tuningInstrument );
	}

	/**
	 * Zeroes whatever array is passed in, in place.
	 */
	void LeegMaken(int[] nootSelectie)
    {
        for (int i=0; i<nootSelectie.length; i++)
        {
            nootSelectie[i] = 0;
        }

    }
	
	/**
	 * Resets all four slots of the shared result array so no note from an earlier exercise is left
	 * in slots this exercise does not fill.
	 */
	void LeegMakenNieuw()
	{
		for (int i=0; i<nootSelectie.length; i++)
			{
			nootSelectie[i]=0;
			}
	}
	
	// up to three draws to avoid repeating the current position
	int randomGenerator(int keuzeruimte)
	{
		// nextInt(keuzeruimte+1) gives 0 to keuzeruimte inclusive, e.g. keuzeruimte 4 gives 0..4.
		// Only the first two draws are rejected when they equal positie; the third is returned
		// even if it matches, so a repeat stays possible.
		int random = generator.nextInt(keuzeruimte+1);
		if(random==positie)
		{
			random = generator.nextInt(keuzeruimte+1);
			if(random==positie)
			{
				random = generator.nextInt(keuzeruimte+1);
			}
		}
		return random;
	}
	
	private int  eersteNootDiatonisch(int laagsteNoot, int hoogsteNoot)
	
	{
	// One row of seven values per tuning. With the bounds (1,5) the index range is 0..4, with
	// (1,7) it is 0..6, the last valid index of every row. The helper also overwrites the shared
	// positie, which the next exercise then uses.
	int[][] arrayScale = {{8,10,12,13,15,17,19}, {6,8,10,11,13,15,17}, {1,3,4,6,8,10,11}, {1,3,5,6,8,10,12}};       
	
	// Only the difference of the bounds matters; (1,7) and (3,9) give the same draw range 0..6.
	keuzeruimte = hoogsteNoot-laagsteNoot;
	positie = randomGenerator(keuzeruimte);
    eersteNoot=arrayScale[tuningInstrument][positie];
    return eersteNoot;

	}

    private int  eersteNootDiatonischTweeKruizen(int laagsteNoot, int hoogsteNoot)


    {
        // The rows hold nine or ten values; the only caller passes (1,9), so indices 0..8 are used
        // and the tenth value of the third row is never chosen.
        int[][] arrayScale = {{8,9,10,12,13,14,15,17,19}, {6,7,8,10,11,12,13,15,17}, {1,3,4,5,6,8,10,11,12,13}, {1,2,3,5,6,7,8,10,12}};

        keuzeruimte = hoogsteNoot-laagsteNoot;
        positie = randomGenerator(keuzeruimte);
        eersteNoot=arrayScale[tuningInstrument][positie];
        return eersteNoot;

    }
	
	private int  eersteNootChromatisch(int laagsteNoot, int hoogsteNoot)
    
    {
        // Twelve values per row; the caller's bounds (1,12) give indices 0..11, covering every
        // entry.
        int[][] arrayScale = {{8,9,10,11,12,13,14,15,16,17,18,19}, {6,7,8,9,10,11,12,13,14,15,16,17}, {1,2,3,4,5,6,7,8,9,10,11,12}, {1,2,3,4,5,6,7,8,9,10,11,12}};
        
		keuzeruimte = hoogsteNoot-laagsteNoot;
		positie = randomGenerator(keuzeruimte);
        eersteNoot=arrayScale[tuningInstrument][positie];

        return eersteNoot;

    }

    /**
     * Draws one note from the first five entries of the diatonic row, since (1,5) limits the index
     * to 0..4.
     */
    public int[] oneNote_c_g()
    {
        LeegMakenNieuw();
        nootSelectie[0] = (eersteNootDiatonisch(1,5));
        return nootSelectie;
    }

    public int[] oneNoteOneOctave()
	{
		LeegMakenNieuw();
		nootSelectie[0] = (eersteNootDiatonisch(1,7));
		return nootSelectie;
	}
	
	/**
	 * With even odds the drawn note is raised by 12. A raised note above 23 is lowered again, e.g.
	 * 19 becomes 31 and then returns to 19, so only notes of 11 or less can end in the upper
	 * octave.
	 */
	public int[] oneNoteTwoOctave()
	{
		LeegMakenNieuw();
		nootSelectie[0] = (eersteNootDiatonisch(1,7));
		int hoogoktaaf=generator.nextInt(2);
		if(hoogoktaaf==1)
		{
		nootSelectie[0] = nootSelectie[0]+12;
		}
		if(nootSelectie[0]>23)
		{
		nootSelectie[0] = nootSelectie[0]-12;
		}
		return nootSelectie;
	}

    public int[] oneNoteOneOctaveTwoSharps()
    {
        LeegMakenNieuw();
        nootSelectie[0] = (eersteNootDiatonischTweeKruizen(1,9));
        return nootSelectie;
    }
	
	public int[] oneNoteOneOctaveChromatic()
	{
		LeegMakenNieuw();
		nootSelectie[0] = (eersteNootChromatisch(1,12));
		return nootSelectie;
	}		
	
	/**
	 * Like oneNoteTwoOctave but over the twelve chromatic values and with no upper cap, so a
	 * raised note can exceed 23.
	 */
	public int[] oneNoteTwoOctaveChromatic()
	{
		LeegMakenNieuw();
		nootSelectie[0] = (eersteNootChromatisch(1,12));
		int hoogoktaaf=generator.nextInt(2);
		if(hoogoktaaf==1)
		{
		nootSelectie[0] = nootSelectie[0]+12;
		}
		return nootSelectie;
	}
	
	/**
	 * Picks a step of one or two table entries and a direction, then a start index within three
	 * entries of the previous positie. The step is applied so both indices stay in 0..8, inside
	 * every row of at least thirteen values.
	 */
	public int[] twoNotesDiatonicSmallInterval()
	{
		LeegMakenNieuw();
		int verschil=0;
        int richting=0;
		int[][] arrayScale = {{8,10,12,13,15,17,19,20,22,24,25,27,29}, {6,8,10,11,13,15,17,18,20,22,23,25,27}, {1,3,4,6,8,10,11,13,15,16,18,20,22,23}, {1,3,5,6,8,10,12,13,15,17,18,20,22,24}};
		richting=generator.nextInt(2);
		// verschil is 1 or 2 table entries.
		verschil=generator.nextInt(2)+1;
		int random=0;
		int positie2=0;
		// positie may come from a wider table of another exercise; past 8 a draw may never come within
		// reach. The same holds for the other proximity loops and their ranges.
		if(positie>8){positie=8;}
		
		if(richting==0)
			{
			// Ascending start is drawn from 0..8-verschil so that positie+verschil is at most 8;
			// e.g. verschil 2 gives a start of 0..6 and a second index of at most 8.
			random=randomGenerator(8-verschil);
			// Redraws until the new start is within three entries of the previous one. With
			// positie capped at 8 at least one value in range always passes, e.g. positie 8 and
			// range 0..6 accept 5 or 6.
			while(positie-random>3||positie-random<-3)
		 		    {
					random=randomGenerator(8-verschil);
				    }
			positie=random;	
			}
		else
			{
			// Descending start is shifted up by verschil into verschil..8, so positie-verschil
			// never drops below 0.
			random=randomGenerator(8-verschil)+(verschil);
			while(positie-random>3||positie-random<-3)
		 		    {
					random=randomGenerator(8-verschil)+(verschil);
					Log.d("play by ear", "positie= "+positie+" random= "+ random);
				    }
			positie=random;	
			}
		if(richting==0)
			{
			//stijgend
			positie2=positie+verschil;
			}
		else
			{
			//dalend
			positie2=positie-verschil;
			} 

		// Both notes come from the same tuning row; nootSelectie[2] and [3] stay zero.
		nootSelectie[0] = arrayScale[tuningInstrument][positie];
		nootSelectie[1] = arrayScale[tuningInstrument][positie2];
		
		
		return nootSelectie;
	}
	
	
	/**
	 * Same scheme as the small-interval version with a step of 2 to 4 entries, a start within four
	 * entries of the previous one, and all indices kept in 0..10.
	 */
	public int[] twoNotesDiatonicIntermediateInterval()
	{
		LeegMakenNieuw();
		int[][] arrayScale = {{8,10,12,13,15,17,19,20,22,24,25,27,29}, {6,8,10,11,13,15,17,18,20,22,23,25,27}, {1,3,4,6,8,10,11,13,15,16,18,20,22,23}, {1,3,5,6,8,10,12,13,15,17,18,20,22,24}};
		int verschil=0;
		int keuzeRichting=0;
		keuzeRichting=generator.nextInt(2);
		verschil=generator.nextInt(3)+2;
		// Capping at 10 keeps an accepted draw within reach: for an ascending step of 4 the range
		// 0..6 still holds 6, which is within four of 10.
		if(positie>10){positie=10;}
		if(keuzeRichting==0)
			{
			// Range 0..10-verschil, e.g. verschil 3 gives a start of 0..7 and a second index of at
			// most 10.
			int random=randomGenerator(10-verschil);
			while(positie-random>4||positie-random<-4)
		 		    {
					random=randomGenerator(10-verschil);
				    }
			positie=random;	
			}
		else
			{
			// Start in verschil..10, so the descending second index is at least 0.
			int random=randomGenerator(10-verschil)+(verschil);
			while(positie-random>4||positie-random<-4)
		 		    {
					random=randomGenerator(10-verschil)+(verschil);
				    }
			positie=random;	
			}
		int positie2=0;
		if(keuzeRichting==0)
			{
			//stijgend
			positie2=positie+verschil;
			}
		else
			{
			//dalend
			positie2=positie-verschil;
			}
		nootSelectie[0] = arrayScale[tuningInstrument][positie];
		nootSelectie[1] = arrayScale[tuningInstrument][positie2];
		return nootSelectie;
	}

	/**
	 * Uses a denser diatonic table of sixteen or seventeen values per row. The step is 3 to 7
	 * entries, the start stays within seven of the previous one, and all indices fall in 0..14.
	 */
	public int[] twoNotesDiatonicLargeInterval()
	{
		LeegMakenNieuw();
		int[][] arrayScale = {{8,9,10,12,13,14,15,17,19,20,21,22,24,25,27,29}, {6,7,8,10,11,12,13,15,17,18,19,20,22,23,25,27}, {1,3,4,5,6,8,10,11,12,13,15,16,17,18,20,22,23}, {1,2,3,5,6,7,8,10,12,13,14,15,17,18,20,22,24}};
		int richting=0;
		int verschil=0;
		richting=generator.nextInt(2);
		// verschil ranges 3..7.
		verschil=generator.nextInt(5)+3;
		int random=0;
		if(positie>14){positie=14;}
		
		if(richting==0)
			{
			
			// Range 0..14-verschil; e.g. verschil 7 gives a start of 0..7 and a second index of at
			// most 14.
			random=randomGenerator(14-verschil);
			while(positie-random>7||positie-random<-7)
		 		    {
					random=randomGenerator(14-verschil);
				    }
			positie=random;	
			}
		else
			{
			// Start in verschil..14, so positie-verschil is never negative.
			random=randomGenerator(14-verschil)+(verschil);
		    while(positie-random>7||positie-random<-7)
		 		    {
					random=randomGenerator(14-verschil)+(verschil);
				    }
			positie=random;
			}
		
		int positie2=0;
		if(richting==0)
			{
			//stijgend
			positie2=positie+verschil;
			}
		else
			{
			//dalend
			positie2=positie-verschil;
			}

		nootSelectie[0] = arrayScale[tuningInstrument][positie];
		nootSelectie[1] = arrayScale[tuningInstrument][positie2];
		
		return nootSelectie;
	}
	
	/**
	 * Chromatic table, step 1 to 4 entries, start within eight of the previous positie; all
	 * indices stay in 0..14, well inside rows of twenty-one or more.
	 */
	public int[] twoNotesChromaticSmallInterval()
	{
		LeegMakenNieuw();
		int[][] arrayScale = {{8,9,10,11,12,13,14,15,17,18,19,20,21,22,23,24,25,26,27,28,29}, {6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27}, {1,2,3,4,5,6,7,8,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25}, {1,2,3,4,5,6,7,8,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25}};
		int richting=0;
		int verschil=0;
		richting=generator.nextInt(2);
		verschil=generator.nextInt(4)+1;
		int random=0;
		if(richting==0)
			{
			// Range 0..14-verschil, so positie+verschil is at most 14.
			random=randomGenerator(14-verschil);	
			// positie is not capped in this method. A previous value as high as 18 still leaves
			// 10..14 reachable within eight steps.
			while(positie-random>8||positie-random<-8)
		 		    {
					random=randomGenerator(14-verschil);
				    }
			positie=random;	
			}
		else
			{
			// Start in verschil..14 for a descending step, so the second index is at least 0.
			random=randomGenerator(14-verschil)+(verschil);
			while(positie-random>8||positie-random<-8)
		 		    {
					random=randomGenerator(14-verschil)+(verschil);
				    }
			positie=random;	
			}
		
		int positie2=0;
		if(richting==0)
			{
			//stijgend
			positie2=positie+verschil;
			}
		else
			{
			//dalend
			positie2=positie-verschil;
			}
		nootSelectie[0] = arrayScale[tuningInstrument][positie];
		nootSelectie[1] = arrayScale[tuningInstrument][positie2];
		return nootSelectie;
	}
	
	/**
	 * Large chromatic steps of 4 to 9 entries with no proximity rule, so the start may land
	 * anywhere in the allowed range.
	 */
	public int[] twoNotesChromaticLargeInterval()
	{
		LeegMakenNieuw();
		int[][] arrayScale = {{8,9,10,11,12,13,14,15,17,18,19,20,21,22,23,24,25,26,27,28,29}, {6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27}, {1,2,3,4,5,6,7,8,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25}, {1,2,3,4,5,6,7,8,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25}};
		int richting=0;
		int verschil=0;
		richting=generator.nextInt(2);
		verschil=generator.nextInt(6)+4;
		if(richting==0)
			{
			// Range 0..18-verschil, e.g. verschil 9 gives a start of 0..9 and a second index of at
			// most 18.
			positie=randomGenerator(18-verschil);
			}
		else
			{
			// Start in verschil..18, so the second index is 0..18-verschil.
			positie=randomGenerator(18-verschil)+(verschil);
			}
		
		int positie2=0;
		if(richting==0)
			{
			//stijgend
			positie2=positie+verschil;
			}
		else
			{
			//dalend
			positie2=positie-verschil;
			}

		nootSelectie[0] = arrayScale[tuningInstrument][positie];
		nootSelectie[1] = arrayScale[tuningInstrument][positie2];
		
		return nootSelectie;
	}
	
	/**
	 * Three notes moving one way: the start, a note one or two entries away, and one three entries
	 * away, so the middle note always lies between the outer two.
	 */
	public int[] threeNotesDiatonicSmallIntervalSameDirection()
	{
		LeegMakenNieuw();
		int[][] arrayScale = {{8,10,12,13,15,17,19,20,22,24,25,27,29}, {6,8,10,11,13,15,17,18,20,22,23,25,27}, {1,3,4,6,8,10,11,13,15,16,18,20,22,23}, {1,3,5,6,8,10,12,13,15,17,18,20,22,24}};
		int smallInterval=0;
		int keuze=0;
		int mediumInterval=0;
		// The outer step is fixed at 3 entries and decides the start range below.
		mediumInterval=3;
		keuze=generator.nextInt(2);
		smallInterval=generator.nextInt(2)+1;
		int random=0;
		if(positie>8){positie=8;}
		
		if(keuze==0)
			{
			// Ascending start 0..5 keeps positie+3 at most 8.
			random=randomGenerator(5);
			// Unlike randomGenerator, this loop insists on a start different from the previous
			// positie, as well as within three entries of it.
			while(positie-random>mediumInterval||positie-random<-mediumInterval||random==positie)
				    {
					random=randomGenerator(5);	
				    }
			positie=random;	
			}
		else
			{
			// Descending start 3..8 keeps positie-3 at least 0.
			random=randomGenerator(5)+(mediumInterval);
			while(positie-random>mediumInterval||positie-random<-mediumInterval||random==positie)
		 		    {
					random=randomGenerator(5)+(mediumInterval);	
				    }
			positie=random;	
			}
		
		int positie2=0;
		int positie3=0;
		if(keuze==0)
			{
			//stijgend
			positie2=positie+smallInterval;
			positie3=positie+mediumInterval;
			}
		else
			{
			//dalend
			positie2=positie-smallInterval;
			positie3=positie-mediumInterval;
			}

		nootSelectie[0] = arrayScale[tuningInstrument][positie];
		nootSelectie[1] = arrayScale[tuningInstrument][positie2];
		nootSelectie[2] = arrayScale[tuningInstrument][positie3];
		return nootSelectie;
	}
	
	/**
	 * Like the small version, but the outer step is 4 or 5 entries, with no proximity rule; all
	 * indices stay in 0..10.
	 */
	public int[] threeNotesDiatonicMediumIntervalSameDirection()
	{
		LeegMakenNieuw();
		int[][] arrayScale = {{8,10,12,13,15,17,19,20,22,24,25,27,29}, {6,8,10,11,13,15,17,18,20,22,23,25,27}, {1,3,4,6,8,10,11,13,15,16,18,20,22,23}, {1,3,5,6,8,10,12,13,15,17,18,20,22,24}};
		int smallInterval=0;
		int keuze=0;
		int mediumInterval=0;
		keuze=generator.nextInt(2);
		smallInterval=generator.nextInt(2)+1;
		mediumInterval=generator.nextInt(2)+4;
		if(keuze==0)
			{
			// Range 0..10-mediumInterval, e.g. 5 gives a start of 0..5 and a third index of at
			// most 10.
			positie=randomGenerator(10-mediumInterval);
			}
		else
			{
			// Start in mediumInterval..10, so both descending indices stay at 0 or above.
			positie=randomGenerator(10-mediumInterval)+(mediumInterval);
			}
		
		int positie2=0;
		int positie3=0;
		if(keuze==0)
			{
			//stijgend
			positie2=positie+smallInterval;
			positie3=positie+mediumInterval;
			}
		else
			{
			//dalend
			positie2=positie-smallInterval;
			positie3=positie-mediumInterval;
			}

		nootSelectie[0] = arrayScale[tuningInstrument][positie];
		nootSelectie[1] = arrayScale[tuningInstrument][positie2];
		nootSelectie[2] = arrayScale[tuningInstrument][positie3];
		
		return nootSelectie;
	}
	
	/**
	 * Three notes from the dense diatonic table. A small step of 1 to 3 and a larger step of 4 to
	 * 6 both go in the same drawn direction from the start. A final coin flip decides which of the
	 * two is heard second, so the melody can change direction.
	 */
	public int[] threeNotesDiatonicLargeIntervalMixedDirection()
	{
		LeegMakenNieuw();
		int[][] arrayScale = {{8,9,10,12,13,14,15,17,19,20,21,22,24,25,27,29}, {6,7,8,10,11,12,13,15,17,18,19,20,22,23,25,27}, {1,3,4,5,6,8,10,11,12,13,15,16,17,18,20,22,23}, {1,2,3,5,6,7,8,10,12,13,14,15,17,18,20,22,24}};
		int smallOrMedium=0;
		int keuzeSmall=0;
		int keuzeMediumLarge=0;
		keuzeSmall=generator.nextInt(2);
		smallOrMedium=generator.nextInt(3)+1;
		keuzeMediumLarge=generator.nextInt(3)+4;
		
		if(keuzeSmall==0)
			{
			// Range 0..10-keuzeMediumLarge, so the larger ascending step ends at or below 10.
			positie=randomGenerator(10-keuzeMediumLarge);
			}
		else
			{
			// Start in keuzeMediumLarge..10, so subtracting either step gives at least 0.
			positie=randomGenerator(10-keuzeMediumLarge)+(keuzeMediumLarge);
			}
		
		int positie2=0;
		int positie3=0;
		if(keuzeSmall==0)
			{
			//stijgend
			positie2=positie+smallOrMedium;
			positie3=positie+keuzeMediumLarge;
			}
		else
			{
			//dalend
            if((positie-smallOrMedium)>=0)
            {
                positie2=positie-smallOrMedium;
            }
            else
            {
                positie2=positie+smallOrMedium;
            }

            if((positie-keuzeMediumLarge)>=0)
            {
                positie3=positie-keuzeMediumLarge;
            }
            else
            {
                positie3=positie+keuzeMediumLarge;
            }
			}

		int richt=0;
		
		// richt 0 plays the small step before the large one; 1 swaps them.
		richt=generator.nextInt(2);
		nootSelectie[0] = arrayScale[tuningInstrument][positie];
		if(richt==0)
			{nootSelectie[1] = arrayScale[tuningInstrument][positie2];
			nootSelectie[2] = arrayScale[tuningInstrument][positie3];}
		else
			{nootSelectie[1] = arrayScale[tuningInstrument][positie3];
			nootSelectie[2] = arrayScale[tuningInstrument][positie2];}
		
		
		return nootSelectie;
	}
	

	/**
	 * Three chromatic notes: two different steps of 1 to 3 entries, each with its own direction.
	 * The start range is set by the larger step and its direction, and a final coin flip orders
	 * the two following notes.
	 */
	public int[] threeNotesChromaticSmallIntervalMixedDirection()
	{
		LeegMakenNieuw();
		int[][] arrayScale = {{8,9,10,11,12,13,14,15,17,18,19,20,21,22,23,24,25,26,27,28,29}, {6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27}, {1,2,3,4,5,6,7,8,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25}, {1,2,3,4,5,6,7,8,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25}};
		int keuzeSmall=0;
		int grootSmallSmall=0;
		int smallSmall1=0;
		int smallSmall2=0;
		keuzeSmall=generator.nextInt(2);
		grootSmallSmall=generator.nextInt(2);
		smallSmall1=generator.nextInt(3)+1;
		smallSmall2=generator.nextInt(3)+1;
		// Redraws until the two steps differ, so the intervals from the start are never equal.
		while(smallSmall2==smallSmall1)
		{
			smallSmall2=generator.nextInt(3)+1;
		}
		// The larger step governs the start range, since the smaller step then fits whenever it
		// goes the same way. E.g. small1 1 and small2 3 descending give a start of 3..12.
		if(smallSmall2>smallSmall1)
			{
			if(grootSmallSmall==0)
				{
				positie=randomGenerator(12-smallSmall2);
				}
			else
				{
				positie=randomGenerator(12-smallSmall2)+(smallSmall2);
				}
			}
		else
			{
			// When smallSmall1 is the larger step, its own direction flag keuzeSmall picks the
			// range.
			if(keuzeSmall==0)
				{
				positie=randomGenerator(12-smallSmall1);
				}
			else
				{
				positie=randomGenerator(12-smallSmall1)+(smallSmall1);
				}
			}
		
		int positie2=0;
		int positie3=0;
		if(keuzeSmall==0)
			{
			//stijgend
			positie2=positie+smallSmall1;
			}
		else
			{
			//dalend
            if((positie-smallSmall1)>=0)
            {
            positie2=positie-smallSmall1;
            }
            else
            {
                positie2=positie+smallSmall1;
            }

			}

        if(grootSmallSmall==0)
            {
            //stijgend
            positie3=positie+smallSmall2;
            }
        else
            {
            //dalend
			if((positie-smallSmall2)>=0)
			{
				positie3=positie-smallSmall2;
			}
			else
			{
				positie3=positie+smallSmall2;
			}


            }

		int richt=0;
		
		// richt 0 plays the first step before the second; 1 reverses them.
		richt=generator.nextInt(2);
		nootSelectie[0] = arrayScale[tuningInstrument][positie];
		if(richt==0)
			{nootSelectie[1] = arrayScale[tuningInstrument][positie2];
			nootSelectie[2] = arrayScale[tuningInstrument][positie3];}
		else
			{nootSelectie[1] = arrayScale[tuningInstrument][positie3];
			nootSelectie[2] = arrayScale[tuningInstrument][positie2];}
		
		return nootSelectie;
	}
	
	/**
	 * Like the small chromatic version with steps of 1 to 8 entries and a start range of up to 18.
	 * Indices that overshoot are clamped rather than mirrored.
	 */
	public int[] threeNotesChromaticLargeIntervalMixedDirection()
	{
		LeegMakenNieuw();
		int[][] arrayScale = {{8,9,10,11,12,13,14,15,17,18,19,20,21,22,23,24,25,26,27,28,29}, {6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27}, {1,2,3,4,5,6,7,8,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25}, {1,2,3,4,5,6,7,8,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25}};
		int keuzeSmall=0;
		int grootSmallLarge=0;
		int smallLarge=0;
		int largeLarge=0;
		keuzeSmall=generator.nextInt(2);
		grootSmallLarge=generator.nextInt(2);
		smallLarge=generator.nextInt(8)+1;
		largeLarge=generator.nextInt(8)+1;
		// Ensures the two steps differ, so the `>=` below acts as a strict comparison.
		while(largeLarge==smallLarge)
		{
			largeLarge=generator.nextInt(8)+1;
		}
		// The larger step with its own direction sets the start range, e.g. largeLarge 8 ascending
		// gives a start of 0..10.
		if(largeLarge>=smallLarge)
			{
			if(grootSmallLarge==0)
				{
				positie=randomGenerator(18-largeLarge);
				}
			else
				{
				positie=randomGenerator(18-largeLarge)+(largeLarge);
				}
			}
		else
			{
			if(keuzeSmall==0)
				{
				positie=randomGenerator(18-smallLarge);
				}
			else
				{
				positie=randomGenerator(18-smallLarge)+(smallLarge);
				}
			}
		
		int positie2=0;
		int positie3=0;
		if(keuzeSmall==0)
			{
			//stijgend
			positie2=positie+smallLarge;
			}
		else
			{
			//dalend
			positie2=positie-smallLarge;
			}

        if(grootSmallLarge==0)
            {
            //stijgend
            positie3=positie+largeLarge;
            }
        else
            {
            //dalend
            positie3=positie-largeLarge;
            }

         // correctiefactoren om te zorgen dat het samplebereik vd tuning niet wordt overschredem
		 if (positie2>20){positie2=20;}
		 // 20 is the last index of the shortest row, which has 21 values; clamping can make the
		 // second and third notes equal.
		 if (positie2<0){positie2=0;}
		 if (positie3>20){positie3=20;}
		 if (positie3<0){positie3=0;}

		int richt=0;
		
		richt=generator.nextInt(2);
		nootSelectie[0] = arrayScale[tuningInstrument][positie];
		if(richt==0)
			{nootSelectie[1] = arrayScale[tuningInstrument][positie2];
			nootSelectie[2] = arrayScale[tuningInstrument][positie3];}
		else
			{nootSelectie[1] = arrayScale[tuningInstrument][positie3];
			nootSelectie[2] = arrayScale[tuningInstrument][positie2];}
		
		return nootSelectie;
	}
	
	/**
	 * Four notes moving one way, each one or two table entries beyond the previous one, so the
	 * total span is 3 to 6 entries.
	 */
	public int[] fourNotesDiatonicSmallIntervalSameDirection()
	{
		LeegMakenNieuw();
		int[][] arrayScale = {{8,10,12,13,15,17,19,20,22,24,25,27,29}, {6,8,10,11,13,15,17,18,20,22,23,25,27}, {1,3,4,6,8,10,11,13,15,16,18,20,22,23}, {1,3,5,6,8,10,12,13,15,17,18,20,22,24}};
		int keuze=0;
		int small1=0;
        int small2=0;
        int small3=0;
		keuze=generator.nextInt(2);
		small1=generator.nextInt(2)+1;
        small2=generator.nextInt(2)+1;
        small3=generator.nextInt(2)+1;
		
		if(keuze==0)
			{
			// Ascending start 0..4 plus a span of at most 6 ends at index 10 or lower.
			positie=randomGenerator(4);
			}
		else
			{
			// Descending start 6..10 minus a span of at most 6 ends at index 0 or higher.
			positie=randomGenerator(4)+6;
			}
		
		int positie2=0;
		int positie3=0;
        int positie4=0;
		
		if(keuze==0)
			{
			//stijgend
			positie2=positie+small1;
			// Steps chain from the previous note, not from the start, so the notes form a steady
			// scale-like run.
			positie3=positie2+small2;
            positie4=positie3+small3;
			}
		else
			{
			//dalend
			positie2=positie-small1;
            positie3=positie2-small2;
            positie4=positie3-small3;
			}

		nootSelectie[0] = arrayScale[tuningInstrument][positie];
		nootSelectie[1] = arrayScale[tuningInstrument][positie2];
		nootSelectie[2] = arrayScale[tuningInstrument][positie3];
        nootSelectie[3] = arrayScale[tuningInstrument][positie4];
		return nootSelectie;
	}	
	
	/**
	 * Same chained run as the small version with steps of 1 to 3, so the span is 3 to 9 entries,
	 * and all indices stay in 0..12.
	 */
	public int[] fourNotesDiatonicMediumIntervalSameDirection()
	{
		LeegMakenNieuw();
		int[][] arrayScale = {{8,10,12,13,15,17,19,20,22,24,25,27,29}, {6,8,10,11,13,15,17,18,20,22,23,25,27}, {1,3,4,6,8,10,11,13,15,16,18,20,22,23}, {1,3,5,6,8,10,12,13,15,17,18,20,22,24}};
		int keuze=0;
		int small1=0;
        int small2=0;
        int small3=0;
        int verschiltotaal=0;

		keuze=generator.nextInt(2);
		small1=generator.nextInt(3)+1;
        small2=generator.nextInt(3)+1;
        small3=generator.nextInt(3)+1;
        // The total span sets the start range, e.g. a span of 9 ascending allows a start of 0..3
        // and ends at index 12 at most.
        verschiltotaal=small1+small2+small3;

		if(keuze==0)
			{
			positie=randomGenerator(12-verschiltotaal);
			}
		else
			{
			// Start in verschiltotaal..12, so the last descending note is at index 0 or higher.
			positie=randomGenerator(12-verschiltotaal)+(verschiltotaal);
			}
		
		int positie2=0;
		int positie3=0;
        int positie4=0;
		
		if(keuze==0)
			{
			//stijgend
			positie2=positie+small1;
			positie3=positie2+small2;
            positie4=positie3+small3;
			}
		else
			{
			//dalend
			positie2=positie-small1;
            positie3=positie2-small2;
            positie4=positie3-small3;
			}

		nootSelectie[0] = arrayScale[tuningInstrument][positie];
		nootSelectie[1] = arrayScale[tuningInstrument][positie2];
		nootSelectie[2] = arrayScale[tuningInstrument][positie3];
        nootSelectie[3] = arrayScale[tuningInstrument][positie4];
		return nootSelectie;
		
	}	
	
	/**
	 * Four notes from the dense diatonic table. Three increasing steps are measured from the
	 * start, all in one drawn direction. One of six orderings then decides the order in which the
	 * three following notes are heard.
	 */
	public int[] fourNotesDiatonicLargeIntervalMixedDirection()
	{
		LeegMakenNieuw();
		int[][] arrayScale = {{8,9,10,12,13,14,15,17,19,20,21,22,24,25,27,29}, {6,7,8,10,11,12,13,15,17,18,19,20,22,23,25,27}, {1,3,4,5,6,8,10,11,12,13,15,16,17,18,20,22,23}, {1,2,3,5,6,7,8,10,12,13,14,15,17,18,20,22,24}};
		int keuze=0;
		int small1=0;
        int small2=0;
        int small3=0;

        keuze=generator.nextInt(2);
		small1=generator.nextInt(3)+1;
        // small2 is drawn from 4..6, above small1's range of 1..3.
        small2=generator.nextInt(3)+4;
        while(small2==small1)
        {
            small2=generator.nextInt(3)+4;
        }
        // small3 is 6..8 and is redrawn while equal to small2, so it is always the largest step.
        small3=generator.nextInt(3)+6;
        while(small3==small2)
        {
            small3=generator.nextInt(3)+6;
        }
		
		if(keuze==0)
			{
			// The largest step sets the start range: 0..12-small3 ascending or small3..12
			// descending; e.g. small3 8 gives a start of 0..4.
			positie=randomGenerator(12-small3);
			}
		else
			{
			positie=randomGenerator(12-small3)+(small3);
			}
		
		int positie2=0;
		int positie3=0;
        int positie4=0;
		
		if(keuze==0)
        {
			//stijgend
			positie2=positie+small1;
			// Each step is measured from the start, not chained, so the notes are not a run.
			positie3=positie+small2;
            positie4=positie+small3;
        }
		else
			{
            //dalend
         if((positie-small1)>=0)
            {
                positie2=positie-small1;
            }
         else
            {
                positie2=positie+small1;
            }
         if((positie-small2)>=0)
            {
                positie3=positie-small2;
            }
         else
            {
                positie+=small2;
            }

            if((positie-small3)>=0)
            {
                positie4=positie-small3;
            }
            else
            {
                positie4=positie+small3;
            }
        }
        int richt=0;

        // The six richt values each give a different order of the three following notes, covering
        // every permutation; the start note is always heard first.
        richt=generator.nextInt(6);
        nootSelectie[0] = arrayScale[tuningInstrument][positie];
        if(richt==0)
        {
            nootSelectie[1] = arrayScale[tuningInstrument][positie2];
            nootSelectie[2] = arrayScale[tuningInstrument][positie3];
            nootSelectie[3] = arrayScale[tuningInstrument][positie4];}
        else
            if(richt==1)
            {
                nootSelectie[1] = arrayScale[tuningInstrument][positie3];
                nootSelectie[2] = arrayScale[tuningInstrument][positie2];
                nootSelectie[3] = arrayScale[tuningInstrument][positie4];}
            else

                if(richt==2)
                {
                    nootSelectie[1] = arrayScale[tuningInstrument][positie4];
                    nootSelectie[2] = arrayScale[tuningInstrument][positie3];
                    nootSelectie[3] = arrayScale[tuningInstrument][positie2];}
                else
                    if(richt==3)
                    {
                        nootSelectie[1] = arrayScale[tuningInstrument][positie4];
                        nootSelectie[2] = arrayScale[tuningInstrument][positie2];
                        nootSelectie[3] = arrayScale[tuningInstrument][positie3];}
                    else

                        if(richt==4)
                        {
                            nootSelectie[1] = arrayScale[tuningInstrument][positie2];
                            nootSelectie[2] = arrayScale[tuningInstrument][positie4];
                            nootSelectie[3] = arrayScale[tuningInstrument][positie3];}
                        else
                        {
                            nootSelectie[1] = arrayScale[tuningInstrument][positie3];
                            nootSelectie[2] = arrayScale[tuningInstrument][positie4];
                            nootSelectie[3] = arrayScale[tuningInstrument][positie2];}

		return nootSelectie;
		
		
		}	
	
	/**
	 * Four chromatic notes: three steps from the start, each with its own direction. The start
	 * range is set by the largest step and its direction, and one of six orderings arranges the
	 * last three notes.
	 */
	public int[] fourNotesChromaticSmallIntervalMixedDirection()
	{
		LeegMakenNieuw();
		int[][] arrayScale = {{8,9,10,11,12,13,14,15,17,18,19,20,21,22,23,24,25,26,27,28,29}, {6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27}, {1,2,3,4,5,6,7,8,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25}, {1,2,3,4,5,6,7,8,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25}};
        int[] verschil = new int[3];
        int[] richting = new int[3];
        int grootsteVerschil=0;
        int belangrijksteRichting=0;

        richting[0]=generator.nextInt(2);
        richting[1]=generator.nextInt(2);
        richting[2]=generator.nextInt(2);

        // Step ranges differ: the first is 1..3 and the second and third are 1..4.
        verschil[0] = (generator.nextInt(3)+1);
        verschil[1] = (generator.nextInt(4)+1);
        while(verschil[1]==verschil[0]){verschil[1] = (generator.nextInt(3)+1);}
        verschil[2] = (generator.nextInt(4)+1) ;
        while(verschil[2]==verschil[1]){verschil[2] = (generator.nextInt(4)+1);}
        while(verschil[2]==verschil[0]){verschil[2] = (generator.nextInt(4)+1);}


        // Finds the largest step and its direction; ties keep the earlier step, since only a
        // strictly larger value replaces it.
        for (int i = 0; i<3;i++)
        {
            if (verschil[i]>grootsteVerschil)
            {
                grootsteVerschil=verschil[i];
                belangrijksteRichting=richting[i];
            }

        }

        if(belangrijksteRichting==0)
        {
            // Start range 0..12-grootsteVerschil when the largest step ascends, e.g. 4 gives a
            // start of 0..8.
            positie=randomGenerator(12-grootsteVerschil);
        }
        else
        {
            // Start in grootsteVerschil..12 when the largest step descends, so that step never
            // goes below 0.
            positie=randomGenerator(12-grootsteVerschil)+(grootsteVerschil);
        }

        int positie2=0;
        int positie3=0;
        int positie4=0;

        // Each step is applied from the start; smaller steps in the opposite direction can leave
        // the start range.
        if (richting[0]==0)
        {
            positie2=positie+verschil[0];
        }
        else
        {
            positie2=positie-verschil[0];
        }

        if (richting[1]==0)
        {
            positie3=positie+verschil[1];
        }
        else
        {
            positie3=positie-verschil[1];
        }

            if (richting[2]==0)
        {
            positie4=positie+verschil[2];
        }
        else
        {
            positie4=positie-verschil[2];
        }

        if (positie2>16)
        {positie2=14;}
        if (positie2<0)
        {positie2=1;}
        if (positie3>16)
        {positie3=16;}
        if (positie3<0)
        {positie3=0;}
        if (positie4>16)
        {positie4=15;}
        if (positie4<0)
        {positie4=2;}


         int richt=0;

        // Picks one of six orderings of the last three notes, the same mapping as in
        // fourNotesDiatonicLargeIntervalMixedDirection.
        richt=generator.nextInt(6);
        nootSelectie[0] = arrayScale[tuningInstrument][positie];
        if(richt==0)
        {
            nootSelectie[1] = arrayScale[tuningInstrument][positie2];
            nootSelectie[2] = arrayScale[tuningInstrument][positie3];
            nootSelectie[3] = arrayScale[tuningInstrument][positie4];}
        else
        if(richt==1)
        {
            nootSelectie[1] = arrayScale[tuningInstrument][positie3];
            nootSelectie[2] = arrayScale[tuningInstrument][positie2];
            nootSelectie[3] = arrayScale[tuningInstrument][positie4];}
        else

        if(richt==2)
        {
            nootSelectie[1] = arrayScale[tuningInstrument][positie4];
            nootSelectie[2] = arrayScale[tuningInstrument][positie3];
            nootSelectie[3] = arrayScale[tuningInstrument][positie2];}
        else
        if(richt==3)
        {
            nootSelectie[1] = arrayScale[tuningInstrument][positie4];
            nootSelectie[2] = arrayScale[tuningInstrument][positie2];
            nootSelectie[3] = arrayScale[tuningInstrument][positie3];}
        else

        if(richt==4)
        {
            nootSelectie[1] = arrayScale[tuningInstrument][positie2];
            nootSelectie[2] = arrayScale[tuningInstrument][positie4];
            nootSelectie[3] = arrayScale[tuningInstrument][positie3];}
        else
        {
            nootSelectie[1] = arrayScale[tuningInstrument][positie3];
            nootSelectie[2] = arrayScale[tuningInstrument][positie4];
            nootSelectie[3] = arrayScale[tuningInstrument][positie2];}

		return nootSelectie;
	}
	
	/**
	 * Same scheme as the small chromatic four-note exercise with steps of 1 to 9 entries and a
	 * start range of up to 18.
	 */
	public int[] fourNotesChromaticLargeIntervalMixedDirection()
	{
		LeegMakenNieuw();
		int[][] arrayScale = {{8,9,10,11,12,13,14,15,17,18,19,20,21,22,23,24,25,26,27,28,29}, {6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27}, {1,2,3,4,5,6,7,8,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25}, {1,2,3,4,5,6,7,8,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25}};
		int[] verschil = new int[3];
        int[] richting = new int[3];
	    int grootsteVerschil=0;
	    int belangrijksteRichting=0;

        richting[0]=generator.nextInt(2);
        richting[1]=generator.nextInt(2);
        richting[2]=generator.nextInt(2);

        // All three steps come from 1..9.
        verschil[0] = (generator.nextInt(9)+1);
        verschil[1] = (generator.nextInt(9)+1);
        while(verschil[1]==verschil[0]){verschil[1] = (generator.nextInt(9)+1);}
        verschil[2] = (generator.nextInt(9)+1) ;
        while(verschil[2]==verschil[1]){verschil[2] = (generator.nextInt(9)+1);}
        while(verschil[2]==verschil[0]){verschil[2] = (generator.nextInt(9)+1);}

	    
	    // Keeps the first strictly largest step and its direction; those two decide the start
	    // range.
	    for (int i = 0; i<3;i++)
	    {
	    	if (verschil[i]>grootsteVerschil)
	    	{
	    		grootsteVerschil=verschil[i];
	    		belangrijksteRichting=richting[i];
	    	}
	    	
	    }
		
	    if(belangrijksteRichting==0)
	    {
			// Range 0..18-grootsteVerschil, e.g. 9 gives a start of 0..9.
			positie=randomGenerator(18-grootsteVerschil);
	    }
	    else
	    {
			// Start in grootsteVerschil..18, so the largest descending step ends at 0 or higher.
			positie=randomGenerator(18-grootsteVerschil)+(grootsteVerschil);
	    }
		
		int positie2=0;
		int positie3=0;
        int positie4=0;
		
		// A step in the direction opposite to the largest one can pass 20 or fall below 0.
		if (richting[0]==0)
		{
			positie2=positie+verschil[0];
		}
		else
		{
			positie2=positie-verschil[0];
		}
	
		if (richting[1]==0)
		{
			positie3=positie+verschil[1];
		}
		else
		{
			positie3=positie-verschil[1];
		}

            if (richting[2]==0)
        {
            positie4=positie+verschil[2];
        }
        else
        {
            positie4=positie-verschil[2];
        }

        if (positie2>20)
        {positie2=20;}
        if (positie2<0)
        {positie2=1;}
        if (positie3>20)
        {positie3=19;}
        if (positie3<0)
        {positie3=0;}
        if (positie4>20)
        {positie4=18;}
        if (positie4<0)
        {positie4=2;}


        int richt=0;

        // One of six orderings of the three following notes, the start note always first.
        richt=generator.nextInt(6);
        nootSelectie[0] = arrayScale[tuningInstrument][positie];
        if(richt==0)
        {
            nootSelectie[1] = arrayScale[tuningInstrument][positie2];
            nootSelectie[2] = arrayScale[tuningInstrument][positie3];
            nootSelectie[3] = arrayScale[tuningInstrument][positie4];}
        else
        if(richt==1)
        {
            nootSelectie[1] = arrayScale[tuningInstrument][positie3];
            nootSelectie[2] = arrayScale[tuningInstrument][positie2];
            nootSelectie[3] = arrayScale[tuningInstrument][positie4];}
        else

        if(richt==2)
        {
            nootSelectie[1] = arrayScale[tuningInstrument][positie4];
            nootSelectie[2] = arrayScale[tuningInstrument][positie3];
            nootSelectie[3] = arrayScale[tuningInstrument][positie2];}
        else
        if(richt==3)
        {
            nootSelectie[1] = arrayScale[tuningInstrument][positie4];
            nootSelectie[2] = arrayScale[tuningInstrument][positie2];
            nootSelectie[3] = arrayScale[tuningInstrument][positie3];}
        else

        if(richt==4)
        {
            nootSelectie[1] = arrayScale[tuningInstrument][positie2];
            nootSelectie[2] = arrayScale[tuningInstrument][positie4];
            nootSelectie[3] = arrayScale[tuningInstrument][positie3];}
        else
        {
            nootSelectie[1] = arrayScale[tuningInstrument][positie3];
            nootSelectie[2] = arrayScale[tuningInstrument][positie4];
            nootSelectie[3] = arrayScale[tuningInstrument][positie2];}

		return nootSelectie;
		
				}
	
	
	
}
