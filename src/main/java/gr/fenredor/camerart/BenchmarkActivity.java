/*
 * Times ten passes of one image through filters built with the same arguments, one filter at a
 * time. onCreate loads a drawable as the source and links the source, the first filter and the
 * bitmap output. It then starts the clock and requests one render. Each bitmap delivered to a()
 * calls runNextFilter, which unlinks the current filter and links the next. After the tenth bitmap
 * it unlinks the last filter and logs the elapsed milliseconds under "DURATION".
 */
package gr.fenredor.camerart;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;

import project.android.imageprocessing.FastImageProcessingView;

public class BenchmarkActivity extends Activity implements project.android.imageprocessing.d.a_2.a_3 {

	private FastImageProcessingView previewView;
	private project.android.imageprocessing.c.b_2 imageSource;
	private project.android.imageprocessing.a_2 pipeline; 
	private project.android.imageprocessing.d.a_2 bitmapOutput;
	ArrayList<project.android.imageprocessing.a.a_2> filters = new ArrayList<project.android.imageprocessing.a.a_2>();
	private project.android.imageprocessing.a.a_2 currentFilter = null;
	ImageViewTarget imageView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.benchmark_layout);

		previewView = (FastImageProcessingView) findViewById(R.id.preview);
		pipeline = new project.android.imageprocessing.a_2();
		previewView.setPipeline(pipeline);
		// The view is fully transparent, so its frames are rendered but not seen.
		previewView.setAlpha(0.0f);
		imageView = (ImageViewTarget) findViewById(R.id.image);


		// Any exception from the constructor leaves imageSource null, which the check below turns
		// into a toast and finish().
		try {
			imageSource = new project.android.imageprocessing.c.c_2(previewView, this, R.drawable.adjustments);
		} catch (Exception e) {
		}
		if (imageSource == null) {
			Toast.makeText(this, "Problem loading image", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		// Size the preview view to match the image
		ViewGroup.LayoutParams params = previewView.getLayoutParams();
		params.height = imageSource.l();
		params.width = imageSource.k();
		previewView.setLayoutParams(params);
		
		bitmapOutput = new project.android.imageprocessing.d.a_2(this);
		
		for(int i=0;i<10;i++)filters.add(new project.android.imageprocessing.a.c.b_2(3, 4.0F));
		
		// Set the first filter to be tested.
		
		currentFilter = filters.get(0);
		
		// The image source is the starting filter in the chain.
		pipeline.b(imageSource);
		imageSource.a(currentFilter);
		currentFilter.a(bitmapOutput);
		
		pipeline.d();

		// The clock starts before the first render, so the logged time covers all ten passes.
		startTime = System.currentTimeMillis();
		
		// Force 1 draw since the image probably wont change.
		previewView.requestRender();
	}

	@Override
	public void onBackPressed() {
		
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	int currentIteration;
	long startTime;
	
	private void runNextFilter(){
		// currentIteration starts at 0 with filter 0 already linked, so the first bitmap moves to
		// index 1; bitmaps 1 to 9 link filters 1 to 9, and the tenth reaches the else branch.
		currentIteration++;
		if (currentIteration<filters.size()){
			// The current filter is detached from the source, the bitmap output and the pipeline before
			// the next one is attached, so only one filter feeds the bitmap output at a time.
			pipeline.c();
			imageSource.b(currentFilter);
			currentFilter.b(bitmapOutput);
			pipeline.a(currentFilter);
			currentFilter = filters.get(currentIteration);
			currentFilter.a(bitmapOutput);
			imageSource.a(currentFilter);
			pipeline.d();
			previewView.requestRender();
		}
		else{
			// Last pass: unlink as above but link nothing new and request no further render.
			pipeline.c();
			imageSource.b(currentFilter);
			currentFilter.b(bitmapOutput);
			pipeline.a(currentFilter);
			long endTime = System.currentTimeMillis();
			long duration = endTime-startTime;
			
			Log.e("DURATION", duration+"");
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	String resultLabel = null;
	@Override
	public void a(final Bitmap image) {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
			}
		});
		
		// Runs on the thread that delivered the bitmap, not inside the UI-thread runnable.
		runNextFilter();
	}
}
