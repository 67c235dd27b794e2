// Stands in for android-pdfview's PDFView: a scrolling list of the file's pages, each page
// rendered by pdfbox-android (plain Java, so it runs on a device and on the JVM host alike)
// when it comes into view.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

public class PDFView extends ListView {
    private PDDocument document;
    private PDFRenderer renderer;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (document != null) {
            try {
                document.close();
            } catch (IOException ignored) {
            }
            document = null;
            renderer = null;
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        // There is no minimap here.
        public Configurator showMinimap(boolean show) {
            return this;
        }

        public void load() {
            PDFBoxResourceLoader.init(getContext().getApplicationContext());
            try {
                // The file is opened on the calling thread, and each page is drawn on the UI
                // thread as its row is bound; the library decodes and renders in background tasks.
                document = PDDocument.load(file);
            } catch (IOException e) {
                Log.e("PDFView", "cannot open " + file, e);
                return;
            }
            renderer = new PDFRenderer(document);
            setAdapter(new PageAdapter());
            setSelection(defaultPage);
        }
    }

    private class PageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return document == null ? 0 : document.getNumberOfPages();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = convertView != null ? (ImageView) convertView : new ImageView(getContext());
            image.setAdjustViewBounds(true);
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            try {
                Bitmap bitmap = renderer.renderImage(position, width / document.getPage(position).getMediaBox().getWidth());
                image.setImageBitmap(bitmap);
            } catch (IOException e) {
                Log.e("PDFView", "cannot draw page " + position, e);
                image.setImageDrawable(null);
            }
            return image;
        }
    }
}
