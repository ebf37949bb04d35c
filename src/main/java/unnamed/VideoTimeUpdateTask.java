package unnamed;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * Calls videoView.e() every 250 ms for as long as the video is still referenced.
 */
public final class VideoTimeUpdateTask implements Runnable {
  
  /**
   * A weak reference lets the video be collected; once it is, the task stops rescheduling itself.
   */
  private WeakReference videoRef;

  /**
   * Handler that runs this task
   */
  private Handler handler;

  public VideoTimeUpdateTask(com.google.ads.g videoView) {
    this.videoRef = new WeakReference(videoView);
    // The Handler binds to the constructing thread's looper, so that thread must have one.
    this.handler = new Handler();
  }

  public final void run() {
    com.google.ads.g videoView = (com.google.ads.g) videoRef.get();

    if (videoView == null) {
      com.google.ads.util.a.d("The video must be gone, so cancelling the timeupdate task.");
    } else {
      videoView.e();
      handler.postDelayed(this, 250); // Schedule next call
    }
  }

  /**
   * Schedule a new callback 250ms from now.
   */
  public final void schedule() {
    // Calling this while a callback is pending queues a second chain of 250 ms updates.
    handler.postDelayed(this, 250);
  }
}
