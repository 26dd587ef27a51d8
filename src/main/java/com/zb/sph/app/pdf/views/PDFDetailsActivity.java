package com.zb.sph.app.pdf.views;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zb.sph.app.activity.BaseActivity;
import com.zb.sph.zaobaosingapore.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import legacy.storage.file.path.util.PathUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import sg.com.selsadex.network.Hermes;
import sg.com.selsadex.network.model.PdfBundle;
import sg.com.selsadex.network.model.PdfData;
import sg.com.selsadex.network.model.PdfSection;
import sg.com.selsadex.network.pdf.BasePdfApi;
import sg.com.selsadex.network.pdf.PdfApiInterface;
import sg.com.selsadex.network.util.ServerSetting;

/**
 * The issue of the cover the covers screen opened ("intent_service_code", "intent_param_date"): its pages,
 * fetched from the e-paper service into the folder ("intent_folder_date") and shown one a swipe.
 */
public class PDFDetailsActivity extends BaseActivity {
    private static final String TAG = PDFDetailsActivity.class.getSimpleName();

    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra("intent_display_date"));
        }
        String serviceCode = getIntent().getStringExtra("intent_service_code");
        String date = getIntent().getStringExtra("intent_param_date");
        String paper = "sm".equals(serviceCode) ? ".com.sm.sph.app" : "wb".equals(serviceCode) ? ".com.wb.sph.app" : ".com.zb.sph.app";
        File folder = new File(PathUtils.getCacheDir(this), paper + "/" + getIntent().getStringExtra("intent_folder_date") + "/pages");
        ViewPager pager = findViewById(R.id.pdf_pages);
        TextView status = findViewById(R.id.pdf_status);

        PdfApiInterface api = new Hermes.Builder().setBaseUrlForPub(serviceCode).build(PdfApiInterface.class);
        loading = ((BasePdfApi) api).getApiService().getPdfDataByDate(serviceCode, date)
                .flatMap(response -> Single.fromCallable(() -> downloadPages(response.getData(), folder)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pages -> {
                    if (pages.isEmpty()) status.setText(R.string.pdf_no_pages);
                    else status.setVisibility(View.GONE);
                    pager.setAdapter(new PageAdapter(pages));
                }, e -> {
                    Log.e(TAG, "issue " + serviceCode + " " + date + ": " + e);
                    status.setText(R.string.pdf_no_pages);
                    Toast.makeText(this, R.string.no_internet_access, Toast.LENGTH_SHORT).show();
                });
    }

    /** Each page's PDF in the folder, fetched unless it is there already, in the order. */
    private static List<File> downloadPages(List<PdfBundle> bundles, File folder) throws IOException {
        OkHttpClient client = new OkHttpClient();
        List<File> pages = new ArrayList<>();
        folder.mkdirs();
        for (PdfBundle bundle : bundles) {
            for (PdfSection section : bundle.getListPdf()) {
                for (PdfData page : section.getListPdf()) {
                    if (page.getPageData() == null) continue;
                    File file = new File(folder, page.getPageName() + ".pdf");
                    if (!file.isFile()) {
                        try (Response response = client.newCall(new Request.Builder().url(ServerSetting.pointAt(page.getPageData().getUrl())).build()).execute()) {
                            if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code());
                            File part = new File(folder, file.getName() + ".part");
                            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                                byte[] buffer = new byte[8192];
                                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                            }
                            part.renameTo(file);
                        }
                    }
                    pages.add(file);
                }
            }
        }
        return pages;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        if (loading != null) loading.dispose();
        super.onDestroy();
    }

    /** One page a view: its PDF's first page drawn to the width of the screen. */
    private class PageAdapter extends PagerAdapter {
        private final List<File> pages;

        PageAdapter(List<File> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(pages.get(position), ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd); PdfRenderer.Page page = renderer.openPage(0)) {
                int width = getResources().getDisplayMetrics().widthPixels;
                Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                view.setImageBitmap(bitmap);
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "page " + pages.get(position) + ": " + e);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
