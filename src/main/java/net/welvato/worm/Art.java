/*
 * Loads every image the game draws into public static sprites once, when the class is first used,
 * so that use must come after libGDX has started and can create textures. Single images go through
 * create or createBlur, which differ only in texture filtering. Sprite sheets go through
 * createMap, which cuts one texture into a grid. All paths are read from the internal art folder.
 */
package net.welvato.worm;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Resource store
 */
public class Art
{
	//----Environment
	public static Sprite ground = create("ground.png");
	public static Sprite back1 = create("back1.png");
	public static Sprite foreGround = create("foreground.png");
	public static Sprite trail = create("trail.png");
	public static Sprite red = create("collision.png");
	
	//----Enemies
	public static Sprite human = create("entities/enemies/human.png");
	public static Sprite humanJump = create("entities/enemies/human2.png");
	public static Sprite shooter = create("entities/enemies/shooter.png");
	public static Sprite shooterJump = create("entities/enemies/shooter2.png");
	public static Sprite minishooter = create("entities/enemies/minishooter.png");
	public static Sprite minishooterJump = create("entities/enemies/minishooter2.png");
	public static Sprite mineman = create("entities/enemies/mineman.png");
	public static Sprite minemanJump = create("entities/enemies/mineman2.png");
	public static Sprite minemanPlace = create("entities/enemies/mineman3.png");
	public static Sprite mine = create("entities/mine.png");
	public static Sprite mine2 = create("entities/mine2.png");
	public static Sprite parachuter = create("entities/enemies/parachuter.png");
	public static Sprite parabox = create("parabox.png");
	public static Sprite parabomb = create("parabomb.png");
	public static Sprite rpgman = create("entities/enemies/rpgman.png");
	public static Sprite rpgman2 = create("entities/enemies/rpgman2.png");
	public static Sprite alien = create("entities/enemies/alien.png");
	public static Sprite alienJump = create("entities/enemies/alien2.png");
	public static Sprite alienshoot = create("entities/enemies/alienshooter.png");
	public static Sprite alienshootJump = create("entities/enemies/alienshooter2.png");
	public static Sprite slug = create("entities/enemies/slug.png");
	public static Sprite slug2 = create("entities/enemies/slug2.png");
	public static Sprite ufo = create("entities/enemies/ufo.png");
	public static Sprite blackufo = create("entities/enemies/blackufo.png");
	public static Sprite tanks = create("entities/enemies/tanks.png");
	public static Sprite tanks2 = create("entities/enemies/tanks2.png");
	public static Sprite plane = create("entities/enemies/plane.png");
	public static Sprite truck = create("entities/enemies/truck.png");
	public static Sprite saw = create("saw.png");
	public static Sprite droid = create("entities/enemies/droid1.png");
	public static Sprite droid2 = create("entities/enemies/droid2.png");
	
	//----- Obsticles
	public static Sprite boulder = create("entities/boulder.png");
	public static Sprite boulder2 = create("entities/boulder2.png");
	public static Sprite elephant = create("entities/elephant.png");
	public static Sprite elephant2 = create("entities/elephant2.png");
	public static Sprite elephant3 = create("entities/elephant3.png");
	
	
	public static Sprite cactus = create("cactus.png");
	public static Sprite plant = create("plant.png");
	public static Sprite sky = create("sky.png");

	//-----HUD
	public static Sprite donateArrow = create("donateArrow.png");
	public static Sprite heart = create("heart.png");
	public static Sprite remove = create("remove.png");
	/**
	 * The controller button icons use linear filtering so they look smooth when scaled, unlike the
	 * pixel art loaded with nearest filtering.
	 */
	public static Sprite O = createBlur("o_button.png");
	public static Sprite U = createBlur("u_button.png");
	public static Sprite Y = createBlur("y_button.png");
	public static Sprite A = createBlur("a_button.png");
	public static Sprite R1 = createBlur("r1_button.png");
	public static Sprite L1 = createBlur("l1_button.png");
	
	//-----Player arsenal
	
	public static Sprite bullet = create("entities/projectiles/bullet.png");
	public static Sprite rocket = create("entities/projectiles/rocket.png");
	public static Sprite rpg = create("entities/projectiles/rpg.png");
	public static Sprite bomb = create("entities/projectiles/bomb.png");
	public static Sprite digbomb = create("entities/projectiles/digbomb.png");
	public static Sprite slugbullet = create("entities/projectiles/slugbullet.png");
	public static Sprite ufolaser = create("entities/projectiles/laser.png");
	public static Sprite elball1 = create("entities/projectiles/elBall.png");
	public static Sprite elball2 = create("entities/projectiles/elBall2.png");
	public static Sprite laserbullet = create("entities/projectiles/laserbullet.png");
	
	//---Particles
	public static Sprite blood = create("blood.png");
	public static Sprite sand = create("sand.png");
	public static Sprite dirt = create("dirt.png");
	public static Sprite glitter = create("glitter.png");
	/**
	 * The explosion sheets are split into 48 by 48 and 96 by 96 frames. A loading failure here
	 * throws during class initialization instead of leaving null, since createMap catches nothing.
	 */
	public static Sprite[][] explosion = createMap("explosion.png", 48, 48);
	public static Sprite[][] explosion2 = createMap("explosion2.png", 96, 96);
	public static Sprite hpBar = create("healthBar.png");
	public static Sprite hpInside = create("health.png");
	public static Sprite black = create("black.png");
	public static Sprite white = create("white.png");
	
	//--- Menu
	public static Sprite controller = create("controller.png");
	//----UGRADES
	public static Sprite cash = create("cashpile.png");
	public static Sprite box0 = create("checkbox0.png");
	public static Sprite box1 = create("checkbox1.png");
	public static Sprite lock = create("lockicon.png");
	public static Sprite arrowu = create("upgradearrow.png");
	
	public static Sprite spit1 = create("spit1.png");
	public static Sprite spitsplat = create("spitsplat.png");
	
	
	/**
	 * Loads art/name as a texture with nearest filtering, which keeps hard pixel edges when
	 * scaled, and wraps it in a sprite covering the whole texture. Any exception is printed and
	 * null is returned, so a missing file leaves the matching field null rather than stopping the
	 * class from loading.
	 */
	public static Sprite create(String name)
	{
		Texture tex;
		Sprite image;
		
		try {
	
			// Paths are resolved against the internal, read-only application files, prefixed with
			// the art folder.
			FileHandle dirHandle = Gdx.files.internal("art/"+ name);
			tex = new Texture(dirHandle);
			tex.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
			image = new Sprite(tex);
		
		} catch (Exception e) {
			e.printStackTrace();
			image = null;
		}
	
		return image;
	}
	
	/**
	 * Works like create except for linear filtering, which blends neighbouring pixels when the
	 * image is scaled. On failure it also prints the trace and returns null.
	 */
	public static Sprite createBlur(String name)
	{
		Texture tex;
		Sprite image;
		
		
		try {
	
			FileHandle dirHandle = Gdx.files.internal("art/"+ name);
			tex = new Texture(dirHandle);
			tex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			image = new Sprite(tex);
		
		} catch (Exception e) {
			e.printStackTrace();
			image = null;
		}
	
		return image;
	}
	
	/**
	 * Cuts a sheet into x by y pixel frames that all share the one texture. Integer division drops
	 * any leftover edge pixels, so a 250 by 100 sheet with 48 by 48 frames gives 5 columns and 2
	 * rows.
	 */
	public static Sprite[][] createMap(String name, int x, int y)
	{
		FileHandle dirHandle = Gdx.files.internal("art/" + name);
		Texture tex = new Texture(dirHandle);
		tex.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		
		int width = tex.getWidth() / x;
		int height = tex.getHeight() / y;
		
		// The outer array holds rows, because height counts frames down the sheet and width counts
		// them across.
		Sprite[][] tiles = new Sprite[height][width];
		
		for(int i = 0; i < width; i++)
		{
			for(int j = 0; j < height; j++)
			{
				// Frame at row j, column i starts at pixel i*x, j*y, so with 48 pixel frames
				// tiles[1][2] covers x 96 to 143 and y 48 to 95 of the texture.
				tiles[j][i] = new Sprite(tex, i * x, j * y, x, y);
			}
		}
		
		
		return tiles;
	}
	
}
