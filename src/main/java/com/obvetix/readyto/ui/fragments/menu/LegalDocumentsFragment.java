/*
 * Builds the list of legal documents shown to the user from the bundled terms configuration, and
 * opens the URL of a tapped document. Clusters tied to an inactive service are dropped. Each
 * remaining cluster adds a header entry, plus one entry per document whose URL resolves for the
 * current language. Two lists are built at once, chosen by the cluster's show value, and the
 * session's customer flag decides which one fills the adapter. The adapter list is cleared and
 * refilled on every initialize call.
 */
package com.obvetix.readyto.ui.fragments.menu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.ui.adapters.LegalDocumentsAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserPreferences;
import unnamed.BaseFragment;
import unnamed.SessionManager;
import unnamed.TermsCluster;
import unnamed.TermsContainer;
import unnamed.TermsDocument;
import unnamed.LanguageUrl;
import unnamed.TextPrompt;

/**
 * Shows a list of legal documents.
 */
public class LegalDocumentsFragment extends BaseFragment {
    public static final String TAG = "LegalDocumentsFragment";

    @BindView(R.id.rvLegalDocuments) protected RecyclerView legalDocumentsRV;

    /**
     * Holds the document list that initialize refills; taps on an item go to openDocument.
     */
    protected LegalDocumentsAdapter adapter;

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_legal_documents;
    }

    /**
     * Treats the entry's subtitle as the URL; document entries carry their resolved URL there.
     */
    private void openDocument(TextPrompt document) {
        Utils.openUrl(getActivity(), document.subtitle);
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        adapter = new LegalDocumentsAdapter(this.legalDocumentsRV, this::openDocument);
        legalDocumentsRV.setAdapter(adapter);

        // These flags gate only clusters whose serviceName is readyToShare or dhldelivery;
        // clusters for other services are never filtered out.
        final boolean hasROTSERVICE = SessionManager.getInstance(context)
                .hasActiveService("readyToShare");
        final boolean hasDHLService = SessionManager.getInstance(context)
                .hasActiveService("dhldelivery");
        final String language = UserPreferences.getInstance(context).getLanguageFileName();
        // Drops the last five characters of the language file name, then keeps the last two of the
        // rest. For example, "de_CH.json" gives languageCode "de_CH" and countryCode "CH". The
        // name needs at least five characters and the remainder at least two, or substring throws.
        final String languageCode = language.substring(0, language.length() - 5);
        final String countryCode = languageCode.substring(languageCode.length() - 2);

        List<TextPrompt> possibleDocuments;

        // allCustomerDocuments collects clusters shown as all or owner; ownerCustomerDocuments
        // collects those shown as all or driver.
        List<TextPrompt> allCustomerDocuments = new ArrayList<>();
        List<TextPrompt> ownerCustomerDocuments = new ArrayList<>();

        // Without a context nothing is loaded and the adapter ends up empty.
        if (getContext() == null) {
            possibleDocuments = null;
        } else {
            TermsContainer termsConfig = Utils.loadTermsConfig(getContext());
            // A missing config or terms list leaves both lists empty, so the adapter is simply
            // cleared.
            if (termsConfig != null && termsConfig.terms != null) {
                for (TermsCluster termsCluster : termsConfig.terms) {
                    if ((TextUtils
                            .equals(termsCluster.serviceName, "readyToShare") && !hasROTSERVICE) || (TextUtils
                            .equals(termsCluster.serviceName, "dhldelivery") && !hasDHLService)) {
                        continue;
                    }
                    // The string switch needs a non-null show value; any unknown value skips the
                    // cluster entirely, header included.
                    switch (termsCluster.show) {
                        case "all":
                            // The header is added before any documents and stays even if none of
                            // them resolves a URL.
                            allCustomerDocuments.add(TextPrompt.createSimple(termsCluster.clusterName));
                            ownerCustomerDocuments.add(TextPrompt.createSimple(termsCluster.clusterName));
                            if (termsCluster.documents != null) {
                                for (TermsDocument document : termsCluster.documents) {
                                    String url = null;
                                    if (document.languageUrls != null) {
                                        // An exact language match wins and stops the scan.
                                        // Otherwise the last entry whose code contains the country
                                        // code wins, using its own URL, or the document's default
                                        // URL if its own is null. With languageCode "de_CH" and
                                        // codes "fr_CH" then "it_CH", url ends as the "it_CH"
                                        // entry's. An exact match with a null URL leaves url null.
                                        for (LanguageUrl languageUrl : document.languageUrls) {
                                            if (languageUrl.code != null) {
                                                if (TextUtils.equals(languageUrl.code, languageCode)) {
                                                    url = languageUrl.url;
                                                    break;
                                                } else if (languageUrl.code.contains(countryCode)) {
                                                    if (languageUrl.url != null) {
                                                        url = languageUrl.url;
                                                    } else {
                                                        url = document.url;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (url == null && document.afterActivationOnly) {
                                        continue;
                                    }
                                    // A document without a resolved URL is left out of the list.
                                    if (url != null) {
                                        allCustomerDocuments.add(TextPrompt.createWithSubtitle(document.shortTitle, url));
                                        ownerCustomerDocuments.add(TextPrompt.createWithSubtitle(document.shortTitle, url));

                                    }
                                }
                            }
                            break;

                        case "driver":
                            // Driver clusters go only to the list used when the customer flag is
                            // unset.
                            ownerCustomerDocuments.add(TextPrompt.createSimple(termsCluster.clusterName));
                            if (termsCluster.documents != null) {
                                for (TermsDocument document : termsCluster.documents) {
                                    String url = null;
                                    if (document.languageUrls != null) {
                                        // Same URL resolution as in the all case.
                                        for (LanguageUrl languageUrl : document.languageUrls) {
                                            if (languageUrl.code != null) {
                                                if (TextUtils.equals(languageUrl.code, languageCode)) {
                                                    url = languageUrl.url;
                                                    break;
                                                } else if (languageUrl.code.contains(countryCode)) {
                                                    if (languageUrl.url != null) {
                                                        url = languageUrl.url;
                                                    } else {
                                                        url = document.url;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (url == null && document.afterActivationOnly) {
                                        continue;
                                    }
                                    if (url != null) {
                                        ownerCustomerDocuments.add(TextPrompt.createWithSubtitle(document.shortTitle, url));
                                    }
                                }
                            }
                            break;

                        case "owner":
                            // Owner clusters go only to the list used when the customer flag is
                            // set.
                            allCustomerDocuments.add(TextPrompt.createSimple(termsCluster.clusterName));
                            if (termsCluster.documents != null) {
                                for (TermsDocument document : termsCluster.documents) {
                                    String url = null;
                                    if (document.languageUrls != null) {
                                        for (LanguageUrl languageUrl : document.languageUrls) {
                                            if (languageUrl.code != null) {
                                                if (TextUtils.equals(languageUrl.code, languageCode)) {
                                                    url = languageUrl.url;
                                                    break;
                                                } else if (languageUrl.code.contains(countryCode)) {
                                                    if (languageUrl.url != null) {
                                                        url = languageUrl.url;
                                                    } else {
                                                        url = document.url;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (url == null && document.afterActivationOnly) {
                                        continue;
                                    }
                                    if (url != null) {
                                        allCustomerDocuments.add(TextPrompt.createWithSubtitle(document.shortTitle, url));
                                    }
                                }
                            }
                            break;

                        default:
                            break;
                    }
                }
            }

            // The flag picks one of the two lists; they are never merged.
            if (SessionManager.getInstance(getContext()).hasCustomerFlag()) {
                possibleDocuments = allCustomerDocuments;
            } else {
                possibleDocuments = ownerCustomerDocuments;
            }
        }
        // Clearing first keeps a repeated initialize from appending duplicates.
        adapter.documents.clear();
        if (possibleDocuments != null) {
            adapter.documents.addAll(possibleDocuments);
        }
        // A full refresh, since the whole list may have changed.
        adapter.notifyDataSetChanged();
    }

    public static LegalDocumentsFragment newInstance() {
        LegalDocumentsFragment fragment = new LegalDocumentsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
