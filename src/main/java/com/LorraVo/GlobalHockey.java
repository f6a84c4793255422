package com.LorraVo;

public class GlobalHockey {
	
	/**
	 * Design resolution. Screens scale against 320x480, so StartMenu divides the real display size
	 * by these values.
	 */
	public static final float CAMERA_WIDTH = 320;
	public static final float CAMERA_HEIGHT = 480;
	
	//scene list
	final static public int SCENE_BG = 0;
	/**
	 * Scene indices 0 to 6. MAX_SCENE is the count, not a valid index.
	 */
	final static public int SCENE_MARGIN = 1;
	final static public int SCENE_OBJ = 2;	
	final static public int SCENE_SCO = 3;
	final static public int SCENE_GOAL = 4;
	final static public int SCENE_PARTICLE = 5;
	final static public int SCENE_GAMEOVER = 6;
	final static public int MAX_SCENE = 7;

	
	//single,multi mode 	
	public static boolean	single_mode = true;
		
	//color 기본 blue,red,green
	static public float[][] ball_color = {{0,0,1},{1,0,0},{0,1,0}};
	/**
	 * Each one's place in the settings' colour cycle: 0 red, 1 green, 2 blue, 3 yellow. The RGB
	 * triples (0 to 1) are in ball_color's rows: puck, striker 1, striker 2. The defaults give red
	 * for player 1, green for player 2 and blue for the puck.
	 */
	static public int player1_color = 0;
	static public int player2_color = 1;
	static public int puck_color = 2;
	
	/**
	 * Shared, mutable state across activities; StartMenu resets it to SCENE_BG before opening
	 * settings.
	 */
	public static int game_state = 0;
	
	//score information
	static public final int MAX_SCORE = 7;
	
	//borderline for goal detection
	public final static int K_LEFTTOP_BORDER = 0; 
	/**
	 * Border ids 0 to 3, going round from left-top to right-top.
	 */
	public final static int K_LEFTBOTTOM_BORDER = 1; 
	public final static int K_RIGHTBOTTOM_BORDER = 2; 
	public final static int K_RIGHTTOP_BORDER = 3; 
		
	//level information
	public static int nLevel = 0;  //default 0
	
	//setting information
	public static int sound_state = 1;  //start state sound:on-1,off-0
	/**
	 * Flags hold 1 for on and 0 for off.
	 */
	public static int particle_state = 1;  //start state particle:on-1,off-0
	public static int vibrate_state = 1;  //start state vibrate:on-1,off-0
}
