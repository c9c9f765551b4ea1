/*
 * Stand-in, not the PDF pager library's page adapter (pdfadapter.DocumentPagerAdapter; no registry
 * here serves it): a plain class with the members the app calls.
 */
package pdfadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jsibbold.zoomage.ZoomageView;

/**
 * One zoomable page per pager item, for a PDF in the app's cache folder.
 */
public final class DocumentPagerAdapter extends PdfDocumentHolder {

    public DocumentPagerAdapter(Context context, String fileName) {
        super(context, fileName);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomageView pageView = new ZoomageView(context);
        pageView.setImageBitmap(renderPage(position));
        container.addView(pageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
