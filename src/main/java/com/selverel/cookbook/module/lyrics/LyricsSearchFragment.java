/*
 * Runs the lyrics search screen. It shows server recommendations as tappable buttons, sends paged
 * search requests by song, singer or lyric text, and fills an EasyRecyclerView list with the
 * results. search() is the single entry point for the search button, the IME action,
 * recommendation taps, error retry and load-more. It compares the query with the last keyword and
 * checkedId to skip repeats or reset paging. Each response is delivered to an RxJava Subscriber
 * kept in a field, so it can be cancelled when a newer request starts or when the fragment is
 * destroyed.
 */
package com.selverel.cookbook.module.lyrics;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.view.FlowLayout;
import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.api.ApiConfig;
import com.selverel.cookbook.module.lyrics.detail.LyricsDetailActivity;
import com.selverel.cookbook.module.lyrics.transform.LyricsTransformActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.BannerAdView;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.ColorButton;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ListCallback;
import com.alsania.japanese.word.R;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LyricsSearchFragment extends BaseFragment {

	private static final String TAG = LyricsSearchFragment.class.getSimpleName();
	private EasyRecyclerView recyclerView;
	private LyricsAdapter adapter;
	private EditText searchEdit;
	private RadioGroup radioGroup;
	private FlowLayout flowLayout;
	private View recommendLayout;
	private BannerAdView adView;
	/**
	 * Next page number to request for the current query. It starts at 0, is reset to 0 when the
	 * keyword or search type changes, and goes up by one on each response.
	 */
	private int page;
	/**
	 * The keyword and radio id of the last search sent. search() compares them with the current
	 * input to tell a repeat from a new query.
	 */
	private String keyword = "";
	private int checkedId;
	/**
	 * Kept so an in-flight request can be unsubscribed before a newer one starts, and again in
	 * onDestroy.
	 */
	private Subscriber<List<Lyrics2>> searchSubscriber;
	private Subscriber<List<String>> recommendSubscriber;

	public static LyricsSearchFragment newInstance() {
		LyricsSearchFragment searchFragment = new LyricsSearchFragment();
		return searchFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_lyrics_search, container, false);
		initViews(view);

		// The ad and the recommendation request both rely on views found by initViews, so they
		// must come after it.
		setupAd(view);
		loadRecommend();

		return view;
	}

	/**
	 * The banner is created only when ads are enabled. Otherwise adView stays null, which is why
	 * onDestroy checks it.
	 */
	private void setupAd(View container) {
		if (AdSwitch.isAdEnabled()) {
			FrameLayout adLayout = (FrameLayout) container.findViewById(R.id.lyrics_search_layout_ad);
			adView = new BannerAdView(getActivity());
			adLayout.addView(adView);
		}
	}

	/**
	 * Appends one button to the flow layout per recommended song name. A tap puts that name into
	 * the search box, moves the cursor to its end and runs a new search with the currently checked
	 * type.
	 */
	private void showRecommend(List<String> recommends) {
		for (String recommend : recommends) {
			ColorButton button = (ColorButton) LayoutInflater.from(getContext()).inflate(R.layout.item_lyrics_recommend, flowLayout, false);
			button.setText(recommend);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CharSequence search = ((ColorButton) v).getText();
					searchEdit.setText(search);
					searchEdit.setSelection(searchEdit.getText().length());
					search(true);
				}
			});

			flowLayout.addView(button);
		}
	}

	/**
	 * Reads the query from the edit box and the radio group. true marks a fresh query; false, from
	 * load-more, asks for the next page of the same list.
	 */
	private void search(boolean isNewSearch) {
		final String newKeyword = searchEdit.getText().toString();
		int newId = radioGroup.getCheckedRadioButtonId();

		if (TextUtils.isEmpty(newKeyword)) {
			ToastUtils.show(getContext(), "请输入需要查找的日语歌曲~");
			return;
		} else {
			// Any non-empty search swaps the recommendations for the result list. Nothing in this
			// fragment makes the recommendations visible again.
			recommendLayout.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}

		// A repeated search with the same text, the same type and a nonzero adapter.j() only hides
		// the keyboard and sends no request.
		if (isNewSearch && newKeyword.equals(keyword) && newId == checkedId && adapter.j() != 0) {
			// Same as the last search, donot request again.
			KeyboardUtils.hideKeyboard(getActivity());
			return;
		} else if (isNewSearch && (!newKeyword.equals(keyword) || newId != checkedId)) {
			// A changed keyword or type restarts paging at page 0 before the new request goes out.
			page = 0;
			adapter.i();
			adapter.e();
			recyclerView.c();
		}

		// Cancels any earlier request that is still running, so its late response cannot reach the
		// list after the query has moved on.
		if (searchSubscriber != null && !searchSubscriber.isUnsubscribed()) {
			searchSubscriber.unsubscribe();
		}

		// Saved only after the comparisons above, so those comparisons see the previous query.
		keyword = newKeyword;
		checkedId = newId;

		KeyboardUtils.hideKeyboard(getActivity());

		if (isNewSearch && adapter.j() == 0) {
			recyclerView.c();
		}

		// Maps the checked radio button to the request parameter name. Any other id, including -1
		// when no button is checked, searches by lyric text.
		if (newId == R.id.lyrics_search_rb_song) {
			requestLyrics(isNewSearch, newKeyword, "song");
		} else if (newId == R.id.lyrics_search_rb_singer) {
			requestLyrics(isNewSearch, newKeyword, "singer");
		} else {
			requestLyrics(isNewSearch, newKeyword, "lyric");
		}
	}

	/**
	 * The keyword parameter is the request parameter name and hides the field of the same name.
	 * For example, a singer search for 桜 on page 2 sends singer=桜, size=10, page=2.
	 */
	private void requestLyrics(final boolean isNewSearch, String value, String keyword) {
		Map<String, String> params = new HashMap<>();
		params.put(keyword, value);
		params.put("size", String.valueOf(10));
		params.put("page", String.valueOf(page));

		Observable observable = new HttpClient<>().observeList(ApiConfig.URL_LYRICS_SEARCH, null, params, Lyrics2.class);
		searchSubscriber = new Subscriber<List<Lyrics2>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable error) {
				// Responses that arrive after the host activity is gone or finishing are dropped
				// before any view is touched.
				if (getActivity() == null || getActivity().isFinishing()) {
					return;
				}

				adapter.b();

				if (adapter.j() == 0) {
					recyclerView.a();
				}

				// The raw error message is shown to the user as a toast.
				ToastUtils.show(getContext(), error.getMessage());
			}

			@Override
			public void onNext(List<Lyrics2> lyricses) {
				if (getActivity() == null || getActivity().isFinishing()) {
					return;
				}

				// page goes up even for an empty response, so a later load-more asks for the page
				// after it.
				page++;

				if (lyricses == null || lyricses.isEmpty()) {
					recyclerView.b();
				}

				recyclerView.d();

				// A fresh query calls adapter.i() before the new items are added, so earlier items
				// are not kept in front of page 0.
				if (isNewSearch) {
					adapter.i();
				}

				adapter.addAll(lyricses);
				adapter.e();
			}
		};
		observable.b(searchSubscriber);
	}

	/**
	 * Fetches the recommended songs once per view creation and maps each LyricsRecommend to its
	 * song name. onError does nothing, so a failure leaves the flow layout empty.
	 */
	private void loadRecommend() {
		Observable observable = new HttpClient<>().observeList(ApiConfig.URL_LYRICS_RECOMMEND, null, null, LyricsRecommend.class)
				.c(new Func1<List<LyricsRecommend>, List<String>>() {
					@Override
					public List<String> call(List<LyricsRecommend> lyricsRecommends) {
						List<String> recommends = new ArrayList<>();
						for (LyricsRecommend lyricsRecommend : lyricsRecommends) {
							recommends.add(lyricsRecommend.getSong());
						}

						return recommends;
					}
				});
		recommendSubscriber = new Subscriber<List<String>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(List<String> recommends) {

				// A null or empty list adds no buttons.
				if (recommends == null || recommends.isEmpty()) {
					return;
				}

				showRecommend(recommends);
			}
		};
		observable.b(recommendSubscriber);
	}

	private void initViews(View view) {
		recyclerView = (EasyRecyclerView) view.findViewById(R.id.lyrics_search_list);
		recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		adapter = new LyricsAdapter(getContext());
		recyclerView.setAdapterWithProgress(adapter);

		recyclerView.setProgressView(R.layout.layout_lyrics_loading);

		// The empty and error states both offer a button to the transform screen, and the error
		// state also offers a retry.
		View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_lyrics_loading_empty, recyclerView, false);
		View collectTextView = emptyView.findViewById(R.id.lyrics_loading_empty_btn_action);
		collectTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LyricsTransformActivity.launch(getActivity());
			}
		});

		recyclerView.setEmptyView(emptyView);

		View errorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_lyrics_loading_error, recyclerView, false);
		View reloadTextView = errorView.findViewById(R.id.lyrics_loading_error_btn_retry);
		reloadTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The retry runs as a new search, so it re-reads the edit box and radio group
				// rather than resending the failed request.
				search(true);
			}
		});

		View transformTextView = errorView.findViewById(R.id.lyrics_loading_error_btn_action);
		transformTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LyricsTransformActivity.launch(getActivity());
			}
		});
		recyclerView.setErrorView(errorView);

		adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Opens the detail screen with the Lyrics2 object itself, not with an id.
				Lyrics2 lyrics = adapter.j(position);
				LyricsDetailActivity.start(getActivity(), lyrics);
			}
		});

		adapter.setMore(R.layout.layout_load_more, new RecyclerArrayAdapter.OnMoreListener() {
			@Override
			public void a() {
				// Load-more runs search(false), which skips the repeat check and the reset, so the
				// request uses the current page value.
				search(false);
			}

			@Override
			public void b() {

			}
		});

		adapter.g(R.layout.layout_no_more);
		adapter.setError(R.layout.layout_load_error, new RecyclerArrayAdapter.OnErrorListener() {
			@Override
			public void a() {

			}

			@Override
			public void b() {
				adapter.c();
			}
		});

		searchEdit = (EditText) view.findViewById(R.id.lyrics_search_edt_search);
		searchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Runs only when the box is emptied. The current results are not cleared here.
				if (s.toString().isEmpty()) {
					adapter.e();
				}
			}
		});

		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the IME search action is handled. Other actions return false so the system
				// handles them.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if (TextUtils.isEmpty(searchEdit.getText().toString())) {
						ToastUtils.show(getContext(), "请输入需要查找的日语歌曲~");
						return true;
					}

					search(true);
					return true;
				}
				return false;
			}
		});

		View searchTextView = view.findViewById(R.id.lyrics_search_btn_search);
		searchTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search(true);
			}
		});

		radioGroup = (RadioGroup) view.findViewById(R.id.lyrics_search_rg_search_type);

		flowLayout = (FlowLayout) view.findViewById(R.id.lyrics_search_layout_flow);
		recommendLayout = view.findViewById(R.id.lyrics_search_layout_recommend);
	}

	/**
	 * Frees the banner and cancels both pending requests before super.onDestroy, so no callback
	 * runs against a destroyed fragment.
	 */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}

		if (searchSubscriber != null && !searchSubscriber.isUnsubscribed()) {
			searchSubscriber.unsubscribe();
		}

		if (recommendSubscriber != null && !recommendSubscriber.isUnsubscribed()) {
			recommendSubscriber.unsubscribe();
		}

		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
