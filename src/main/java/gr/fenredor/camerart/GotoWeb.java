/*
 * Loads the page named by the "url" extra in a WebView, using the "title" extra as the screen
 * title when present.
 */
package gr.fenredor.camerart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class GotoWeb extends Activity {

@Override
public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     setContentView(R.layout.goto_web);
     Intent intent=getIntent();
    String url= intent.getStringExtra("url");
    String title =intent.getStringExtra("title");
    if(title!=null){
        setTitle(title);
    }
    WebView wv;

    wv=(WebView)findViewById(R.id.webview);



    // Returning true after loading keeps every followed link inside this WebView.
    wv.setWebViewClient(new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    });

    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);


    wv.loadUrl(url);

}
}
