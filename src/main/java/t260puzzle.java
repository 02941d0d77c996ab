/*
 * Runs a 3x3 lights-out puzzle in a Processing window. Clicking a cell flips it and its edge
 * neighbours, the shuffle button scrambles the board from all lit, and holding the answer button
 * blackens the cells to press. Two shared arrays hold the state: lighton for each light and ans
 * for the presses still owed. mouseClicked updates both arrays, and draw repaints the grid from
 * them every frame.
 */
import processing.core.PApplet;

public class t260puzzle extends PApplet{

	//var
	boolean lighton[]={true,true,true,true,true,true,true,true,true};
	/**
	 * ans[i] true means cell i needs an odd number of presses to restore all lights; since presses
	 * commute and undo themselves, toggling it on each press keeps it exact.
	 */
	boolean ans[]=new boolean[9];
	int posx[]={0,100,200,0,100,200,0,100,200};
	/**
	 * Offsets inside the grid translated by (100,100); index 0 is bottom-left, 6 top-left, 4 the
	 * centre at (100,100).
	 */
	int posy[]={200,200,200,100,100,100,0,0,0};


	//setup
	public void setup(){
		textFont(loadFont("Arnprior-48.vlw"), 32);
		size(500,600);
		background(127);
		makebuttons();
		makesquares();
	}

	//square
	public void makesquares(){
		// makebuttons runs first in setup so this shift doesn't move the buttons.
		translate(100,100);
		fill(64,64,256);
		rect(0,0,100,100);
		rect(0,200,100,100);
		rect(100,100,100,100);
		rect(200,0,100,100);
		rect(200,200,100,100);
		fill(256,64,64);
		rect(0,100,100,100);
		rect(100,0,100,100);
		rect(200,100,100,100);
		rect(100,200,100,100);
	}

	//button
	public void makebuttons(){
		fill(100,200,100);
		rect(60,520,180,60);
		fill(200,100,100);
		rect(260,520,180,60);
		fill(0);
		text("shuffle",68,560);
		text("answer",270,560);
	}


	public void mouseClicked(){
		// Shuffle button area; checked before the grid cells.
		if(mouseX>60&&mouseX<240&&mouseY>520&&mouseY<580){
			for(int i=0;i<9;i++){
				// random(2) returns a float in [0,2), so truncating gives 0 or 1 with equal odds.
				if(PApplet.parseInt(random(2))==1){ans[i]=true;}
				else{ans[i]=false;}
				// Start from solved so the applied presses are exactly ans.
				lighton[i]=true;
			}

			// Each block presses cell i, flipping it and its grid neighbours, e.g. cell 4 flips 1,
			// 3, 5 and 7.
			if(ans[0]){
				lighton[1]=!lighton[1];
				lighton[0]=!lighton[0];
				lighton[3]=!lighton[3];
			}
			if(ans[1]){
				lighton[1]=!lighton[1];
				lighton[0]=!lighton[0];
				lighton[2]=!lighton[2];
				lighton[4]=!lighton[4];
			}
			if(ans[2]){
				lighton[1]=!lighton[1];
				lighton[2]=!lighton[2];
				lighton[5]=!lighton[5];
			}
			if(ans[3]){
				lighton[4]=!lighton[4];
				lighton[0]=!lighton[0];
				lighton[3]=!lighton[3];
				lighton[6]=!lighton[6];
			}
			if(ans[4]){
				lighton[5]=!lighton[5];
				lighton[1]=!lighton[1];
				lighton[4]=!lighton[4];
				lighton[7]=!lighton[7];
				lighton[3]=!lighton[3];
			}
			if(ans[5]){
				lighton[2]=!lighton[2];
				lighton[5]=!lighton[5];
				lighton[4]=!lighton[4];
				lighton[8]=!lighton[8];
			}
			if(ans[6]){
				lighton[6]=!lighton[6];
				lighton[7]=!lighton[7];
				lighton[3]=!lighton[3];
			}
			if(ans[7]){
				lighton[4]=!lighton[4];
				lighton[7]=!lighton[7];
				lighton[6]=!lighton[6];
				lighton[8]=!lighton[8];
			}
			if(ans[8]){
				lighton[5]=!lighton[5];
				lighton[8]=!lighton[8];
				lighton[7]=!lighton[7];
			}
		}

		else if(mouseX>100&&mouseX<200&&mouseY>100&&mouseY<200){
			// Screen square 100-200 by 100-200 is the top-left cell, index 6; strict bounds make
			// clicks on grid lines do nothing.
			lighton[6]=!lighton[6];
			lighton[7]=!lighton[7];
			lighton[3]=!lighton[3];
			ans[6]=!ans[6];
		}
		else if(mouseX>200&&mouseX<300&&mouseY>100&&mouseY<200){
			lighton[7]=!lighton[7];
			lighton[8]=!lighton[8];
			lighton[4]=!lighton[4];
			lighton[6]=!lighton[6];
			ans[7]=!ans[7];
		}
		else if(mouseX>300&&mouseX<400&&mouseY>100&&mouseY<200){
			lighton[7]=!lighton[7];
			lighton[8]=!lighton[8];
			lighton[5]=!lighton[5];
			ans[8]=!ans[8];
		}
		else if(mouseX>100&&mouseX<200&&mouseY>200&&mouseY<300){
			lighton[0]=!lighton[0];
			lighton[3]=!lighton[3];
			lighton[4]=!lighton[4];
			lighton[6]=!lighton[6];
			ans[3]=!ans[3];
		}
		else if(mouseX>200&&mouseX<300&&mouseY>200&&mouseY<300){
			lighton[7]=!lighton[7];
			lighton[1]=!lighton[1];
			lighton[4]=!lighton[4];
			lighton[5]=!lighton[5];
			lighton[3]=!lighton[3];
			ans[4]=!ans[4];
		}
		else if(mouseX>300&&mouseX<400&&mouseY>200&&mouseY<300){
			lighton[8]=!lighton[8];
			lighton[2]=!lighton[2];
			lighton[4]=!lighton[4];
			lighton[5]=!lighton[5];
			ans[5]=!ans[5];
		}
		else if(mouseX>100&&mouseX<200&&mouseY>300&&mouseY<400){
			lighton[1]=!lighton[1];
			lighton[0]=!lighton[0];
			lighton[3]=!lighton[3];
			ans[0]=!ans[0];
		}
		else if(mouseX>200&&mouseX<300&&mouseY>300&&mouseY<400){
			lighton[1]=!lighton[1];
			lighton[4]=!lighton[4];
			lighton[0]=!lighton[0];
			lighton[2]=!lighton[2];
			ans[1]=!ans[1];
		}
		else if(mouseX>300&&mouseX<400&&mouseY>300&&mouseY<400){
			lighton[1]=!lighton[1];
			lighton[5]=!lighton[5];
			lighton[2]=!lighton[2];
			ans[2]=!ans[2];
		}
	}

	//draw
	public void draw(){
		translate(100,100);

		// Even indices show blue when off and odd ones red, giving a checkerboard.
		for(int i=0;i<5;i++){
			if(lighton[i*2]){fill(64,256,64);}
			else{fill(64,64,256);}
			// Holding the answer button paints every cell in ans black.
			if(mousePressed&&mouseX>260&&mouseX<440&&mouseY>520&&mouseY<580&&ans[i*2]){
			fill(0,0,0);}
			rect(posx[i*2],posy[i*2],100,100);
		}
		for(int i=0;i<4;i++){
			if(lighton[i*2+1]){fill(64,256,64);}
			else{fill(256,64,64);}
			if(mousePressed&&mouseX>260&&mouseX<440&&mouseY>520&&mouseY<580&&ans[i*2+1]){
			fill(0,0,0);}
			rect(posx[i*2+1],posy[i*2+1],100,100);
		}

	}

	static public void main(String args[]) {
		PApplet.main(new String[] { "--bgcolor=#F0F0F0", "t260puzzle" });
	}

}
