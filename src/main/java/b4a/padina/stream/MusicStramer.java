/*
 * Streams audio from a URL through one Android MediaPlayer and reports progress to B4A code as
 * events named after the lowercased event prefix. Initialize builds the player and hooks error and
 * buffering listeners. Load resets it, sets the URL and prepares it in the background, raising
 * _streamready when done. Play, pause, SeekTo and stop then drive playback, and the time helpers
 * read duration and position from the player. The last loaded URL sits in a static field shared by
 * every instance and is read by GetFileSize and Getfilename.
 */
package b4a.padina.stream;

import android.media.AudioManager;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

@BA.Author("Jordan Vale")
@BA.ShortName("Padina_MusicStreamer")
@BA.Version(2.10f)
public class MusicStramer {

	private String fileName;
	private BA ba;
	private String eventName;
	MediaPlayer mPlayer;
	boolean isplaying = false;
	boolean isintializ = false;
	/**
	 * The one-character "0" marks that nothing was loaded, since GetFileSize returns 0 for any
	 * one-character URL; being static, a Load on any instance changes it for all.
	 */
	private static String purl = "0";
	private double finalTime = 0;
	private double startTime = 0;
	private int resum_position;
	private boolean pausedflag = false;

	public void Initialize(final BA ba, String EventName) {

		_initialize(ba,null,EventName);
	}

	@BA.Hide
	public void _initialize(final BA ba1, Object MyClass1, final String EventName1) {
		// Event subs are matched as the lowercased prefix plus suffixes such as "_streamerror".
		this.eventName = EventName1.toLowerCase(BA.cul);
		this.ba = ba1;
		isintializ = true;

		// here we create the player, releasing the one that an earlier Initialize made
		release();
		mPlayer = new MediaPlayer();
		mPlayer.reset();
		mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
				String whatInfo;
				switch (what) {
				case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
					whatInfo = "MEDIA_ERROR_SERVER_DIED";
					break;
				case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
					whatInfo = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
					break;
				default:
					whatInfo = "MEDIA_ERROR_UNKNOWN";
				}


				// Sends a readable error name and the player's extra code; returning false tells
				// MediaPlayer the error was not handled here.
				ba.raiseEvent(MusicStramer.this, eventName + "_streamerror", whatInfo, extra);
				return false;
			}
		});

		mPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

			@Override
			public void onBufferingUpdate(MediaPlayer mp, int percent) {
				// percent is how much of the stream has buffered, from 0 to 100.
				ba.raiseEvent(MusicStramer.this, eventName + "_streambuffer", percent);

			}
		});
	}

	public void Load(String url) {
		purl=url;
		// Reset puts the player back in the idle state so setDataSource is accepted after an
		// earlier load or playback.
		mPlayer.reset();
		try {
			mPlayer.setDataSource(url);
			mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer mp) {
					ba.raiseEvent(MusicStramer.this, eventName + "_streamready");
				}
			});

			// Returns at once; Play should wait for the _streamready event raised by the listener
			// above.
			mPlayer.prepareAsync();
		} 
		catch (IllegalArgumentException e) 
		{
			e.printStackTrace();
			// Setup failures reuse the player's error event, passing the exception text and 0 as
			// the extra code.
			ba.raiseEventFromUI(MusicStramer.this, eventName + "_streamerror", e.toString(), 0);
		} 
		catch (SecurityException e) 
		{
			e.printStackTrace();
			ba.raiseEventFromUI(MusicStramer.this, eventName + "_streamerror", e.toString(), 0);
		} 
		catch (IllegalStateException e) 
		{
			e.printStackTrace();
			ba.raiseEventFromUI(MusicStramer.this, eventName + "_streamerror", e.toString(), 0);
		} 
		catch (IOException e)
		{
			e.printStackTrace();
			ba.raiseEventFromUI(MusicStramer.this, eventName + "_streamerror", e.toString(), 0);
		}
	}

	public double GetFileSize() throws IOException
	{
		if(purl.length()==1)
		{
			return 0.0D;
		}
		else{
			HttpURLConnection connection = (HttpURLConnection)new URL(purl).openConnection();
			// A content length of 5,242,880 bytes becomes 5.0 after the two divisions; a missing
			// length of -1 rounds to 0.0.
			double size = connection.getContentLength();
			connection.disconnect();
			size /= 1024;
			size /= 1024;

			return round2(size, 2);}
	}
	
	public String Getfilename() throws UnsupportedEncodingException
	{	
		// Keeps the text after the last '/' and URL-decodes it, so ".../My%20Song.mp3" gives "My
		// Song.mp3"; with the placeholder "0" the whole string is kept.
		this.fileName = purl.substring(purl.lastIndexOf("/") + 1, purl.length());
		fileName = URLDecoder.decode(this.fileName, "UTF-8");
		// A one-character name, such as the unloaded "0", comes back as the text "null".
		if(fileName.length()==1)
		return "null";
		else
		return fileName;
	}

	private static double round2(double number, int scale) {
		if (scale < 0) throw new IllegalArgumentException();
		// With scale 2 the factor is 100, so 3.14159 becomes 314.159, rounds to 314 and returns
		// 3.14.
		long factor = (long) Math.pow(10, scale);
		return (double) Math.round(number * factor) / factor;
	}
	
	public void pause()
	{
		// Works as a toggle: the first call pauses and saves the position, and the next seeks back
		// there and resumes.
		if(!pausedflag)
		{  
			mPlayer.pause();  
			pausedflag = true;
			isplaying = false;
			resum_position = mPlayer.getCurrentPosition();
		} 
		else
		{
			mPlayer.seekTo(resum_position);	
			mPlayer.start();
			pausedflag = false;
			isplaying = true;
		}
	}
	

	public void SeekTo(int pos) {
		mPlayer.seekTo(pos);
	}

	public void stop() {
		mPlayer.stop();
		startTime = 0;
		isplaying = false;
		// After reset, Load must run again before Play.
		mPlayer.reset();
	}   

	public void release() {
		// Called by _initialize so a repeated Initialize frees the previous player before making a
		// new one.
		if (mPlayer != null)
			mPlayer.release();
	}

	public boolean IsPlaying(){
		// The flag follows only calls to Play, pause and stop.
		return isplaying;
	}

	public boolean Isinitialized(){
		return isintializ; 
	}

	public void Play() throws IllegalStateException, IOException {
		mPlayer.start();
		isplaying = true;
		pausedflag = false;
	}

	public String GetTime() {
		finalTime = mPlayer.getDuration();
		// A duration of 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, formatted as "02:05".
		return String.format("%02d:%02d",
				TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
				TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
				TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
	}

	public double GetDuration() {

		return mPlayer.getDuration();	

	}

	public double GetPossition() {
		return mPlayer.getCurrentPosition();
	}

	public String PlayingTime() {

		// Also stores the position in startTime, which stop sets back to 0.
		startTime = mPlayer.getCurrentPosition();

		return String.format("%02d:%02d",
				TimeUnit.MILLISECONDS.toMinutes((long) startTime),
				TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
				TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime)));
	} 

	public void SetVolume(float vol1, float vol2)
	{
		mPlayer.setVolume(vol1, vol2);
	}
}
