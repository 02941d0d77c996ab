/*
 * Runs one live t260puzzle sketch for the whole class and resets its board before each test.
 * Clicks are faked by setting mouseX/mouseY and calling mouseClicked directly. Checks read the
 * lighton and ans arrays, or pixel colours taken with get once frames have rendered.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.*;
import processing.core.PApplet;

// Needs a display (xvfb-run -a): PApplet is an Applet.
public class t260puzzleTest{

	static t260puzzle sketch=new t260puzzle();
	/**
	 * Opaque ARGB values, compared exactly with pixels from get.
	 */
	static final int LIT=0xFF40FF40, BLUE=0xFF4040FF, RED=0xFFFF4040, BLACK=0xFF000000;

	@BeforeClass
	public static void start() throws Exception{
		PApplet.runSketch(new String[]{"t260puzzle"},sketch);
		// Waits for a few frames so that get returns drawn pixels.
		frames(5);
	}

	@Before
	public void allLit(){
		Arrays.fill(sketch.lighton,true);
		Arrays.fill(sketch.ans,false);
		// Clearing mousePressed stops a held-button state from leaking into the next test.
		sketch.mousePressed=false;
	}

	static void frames(int n) throws Exception{
		int end=sketch.frameCount+n;
		// Polls up to 200 times at 50 ms, about ten seconds, before the assertion fails.
		for(int t=0;t<200&&sketch.frameCount<end;t++){Thread.sleep(50);}
		assertTrue(sketch.frameCount>=end);
	}

	static void click(int x,int y){
		sketch.mouseX=x;
		sketch.mouseY=y;
		sketch.mouseClicked();
	}

	/**
	 * Tile i is hit at its posx/posy entry offset by 150.
	 */
	static void press(int i){click(150+sketch.posx[i],150+sketch.posy[i]);}

	static int tile(int i){return sketch.get(150+sketch.posx[i],150+sketch.posy[i]);}

	@Test
	public void startDrawsButtonsLabelsAndLitBoard() throws Exception{
		frames(2);
		assertEquals(500,sketch.width);
		assertEquals(600,sketch.height);
		assertEquals(0xFF7F7F7F,sketch.get(50,50));
		assertEquals(0xFF64C864,sketch.get(235,575));
		assertEquals(0xFFC86464,sketch.get(435,575));
		int dark=0;
		for(int x=62;x<238;x++){
			for(int y=522;y<578;y++){if(sketch.brightness(sketch.get(x,y))<60){dark++;}}
		}
		assertTrue("shuffle label is drawn",dark>100);
		for(int i=0;i<9;i++){assertEquals(LIT,tile(i));}
	}

	@Test
	public void shuffleIsAlwaysSolvedByPressingTheAnswer(){
		boolean shuffled=false;
		for(int n=0;n<20;n++){
			press(4);
			click(150,550);
			// The copy is taken first because the presses below clear entries of ans.
			boolean ans[]=sketch.ans.clone();
			shuffled|=!Arrays.equals(ans,new boolean[9]);
			for(int i=0;i<9;i++){if(ans[i]){press(i);}}
			for(int i=0;i<9;i++){
				assertTrue(sketch.lighton[i]);
				assertFalse(sketch.ans[i]);
			}
		}
		assertTrue(shuffled);
	}

	@Test
	public void pressTogglesTileAndNeighboursAndAgainUndoes(){
		for(int i=0;i<9;i++){
			press(i);
			for(int j=0;j<9;j++){
				// Manhattan distance on the 3x3 grid: for i=4, j=1 gives 1+0, so it toggles; j=0
				// gives 1+1, so it stays lit.
				boolean near=Math.abs(i/3-j/3)+Math.abs(i%3-j%3)<=1;
				assertEquals("tile "+i+" neighbour "+j,!near,sketch.lighton[j]);
				assertEquals(i==j,sketch.ans[j]);
			}
			press(i);
			for(int j=0;j<9;j++){assertTrue(sketch.lighton[j]&&!sketch.ans[j]);}
		}
	}

	@Test
	public void unlitCornersAndCentreAreBlueEdgesRed() throws Exception{
		press(4);
		frames(2);
		assertEquals(BLUE,tile(4));
		assertEquals(RED,tile(1));
		assertEquals(RED,tile(7));
		assertEquals(LIT,tile(0));
	}

	@Test
	public void answerButtonHeldPaintsNeededTilesBlack() throws Exception{
		press(4);
		press(0);
		sketch.mouseX=350;
		sketch.mouseY=550;
		sketch.mousePressed=true;
		// After presses 4 and 0, only those tiles are needed, so unlit tile 7 stays red.
		frames(2);
		assertEquals(BLACK,tile(4));
		assertEquals(BLACK,tile(0));
		assertEquals(RED,tile(7));
		assertEquals(LIT,tile(1));
		assertEquals(LIT,tile(8));
		sketch.mousePressed=false;
		frames(2);
		assertEquals(BLUE,tile(0));
	}

	@Test
	public void clickOnMarginChangesNothing(){
		press(4);
		boolean lighton[]=sketch.lighton.clone(), ans[]=sketch.ans.clone();
		// This point reads as grey margin in the first test.
		click(50,50);
		assertArrayEquals(lighton,sketch.lighton);
		assertArrayEquals(ans,sketch.ans);
	}
}
