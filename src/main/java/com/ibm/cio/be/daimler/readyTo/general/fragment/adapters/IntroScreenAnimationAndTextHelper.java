/*
 * Builds, once per construction, the page data for one module's intro pager: body texts, titles,
 * and either Lottie file names or drawable resources. All of it is stored in a Dataholder that the
 * adapter reads by page index. Park, fuel, spot and theft use fixed resource lists. General and
 * share build their pages from the onboarding response, adding pages for each module that lists
 * the "general" marker (and, for share, the "payment" marker). With no response, general and share
 * get empty data instead.
 */
package com.ibm.cio.be.daimler.readyTo.general.fragment.adapters;

import android.content.Context;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.model.onboarding.OnBoardingResponse;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;

import java.util.ArrayList;

public class IntroScreenAnimationAndTextHelper {

    /**
     * Filled only in the constructor. getDataHolder hands out this same object, so any later
     * change to it is seen by the adapter.
     */
    private Dataholder dataHolder = new Dataholder();

    public IntroScreenAnimationAndTextHelper(Context ctg, IntroScreenAdapter.AvailableModules module,OnBoardingResponse onBoardingResponse) {
        // A null response with general or share goes to clearTheOnboardings. Park, fuel, spot and
        // theft ignore the response and always take the switch, as do general and share when a
        // response is given.
        if(onBoardingResponse == null && (module == IntroScreenAdapter.AvailableModules.general || module==IntroScreenAdapter.AvailableModules.share )){
            clearTheOnboardings();
        }else {
            switch (module) {
                case park:
                    // Three park pages. Texts, titles and images are listed in the same order, so
                    // index i of each belongs to page i.
                    String[] texts = {
                            ctg.getResources().getString(R.string.onboarding_park_houses_body),
                            ctg.getResources().getString(R.string.onboarding_park_street_body),
                            ctg.getResources().getString(R.string.onboarding_park_charging_body)};

                    ArrayList<String> parkTitles = new ArrayList<>();


                    parkTitles.add(ctg.getResources().getString(R.string.onboarding_park_houses_title));
                    parkTitles.add(ctg.getResources().getString(R.string.onboarding_park_street_title));
                    parkTitles.add(ctg.getResources().getString(R.string.onboarding_park_charging_title));

                    // The list always holds three titles here, so per-page titles are stored and
                    // each page shows its own title.
                    if(!parkTitles.isEmpty())
                        dataHolder.setTitles(parkTitles.toArray(new String[0]));
                    else
                    dataHolder.setTitle(ctg.getResources().getString(R.string.onboarding_park_houses_title));

                    dataHolder.setTexts(texts);

                    int[] imgNames = {
                            R.drawable.onboarding_park_1,
                            R.drawable.onboarding_park_2,
                            R.drawable.onboarding_park_3
                    };

                    dataHolder.setImgResources(imgNames);
                    break;
                case fuel:
                    String[] fuelTexts = {
                            ctg.getResources().getString(R.string.onboarding_fuel_body)};

                    // Fuel, and likewise spot and theft below, set only a single title and no
                    // titles array, so every page shows that one title through the adapter's
                    // fallback.
                    dataHolder.setTitle(ctg.getResources().getString(R.string.onboarding_fuel_title));

                    dataHolder.setTexts(fuelTexts);

                    int[] fuelImgNames = {
                            R.drawable.onboarding_fuel_1
                    };
                    dataHolder.setImgResources(fuelImgNames);
                    break;

                case spot:
                    String[] spotTexts = {
                            ctg.getResources().getString(R.string.onboarding_spot_find_body),
                            ctg.getResources().getString(R.string.onboarding_spot_navigate_body)};
                    dataHolder.setTitle(ctg.getResources().getString(R.string.onboarding_spot_find_title));

                    dataHolder.setTexts(spotTexts);


                    int[] spotImgNames = {
                            R.drawable.onboarding_spot_1,
                            R.drawable.onboarding_spot_2

                    };
                    dataHolder.setImgResources(spotImgNames);
                    break;
                case theft:
                    String[] theftTexts = {
                            ctg.getResources().getString(R.string.onboarding_theft_geofence_body),
                            ctg.getResources().getString(R.string.onboarding_theft_recovery_body)};

                    dataHolder.setTitle(ctg.getResources().getString(R.string.onboarding_theft_geofence_title));

                    dataHolder.setTexts(theftTexts);


                    int[] theftImgNames = {
                            R.drawable.onboarding_theft_1,
                            R.drawable.onboarding_theft_2

                    };
                    dataHolder.setImgResources(theftImgNames);
                    break;
                case general:
                    // Raw list of Lottie file names, copied into a String array at the end. This
                    // branch runs only with a response, and page 1 is always added, so the general
                    // pager has at least one page.
                    ArrayList validData = new ArrayList();
                    ArrayList<String> generalTexts = new ArrayList<>();



                    validData.add("1.json");


                    ArrayList<String> Titles = new ArrayList<>();


                    generalTexts.add(ctg.getResources().getString(R.string.onboarding_global_1_body));
                    Titles.add(ctg.getResources().getString(R.string.onboarding_global_1_title));

                    // Each module block adds its animation, text and title together, which keeps
                    // the three lists the same length. Example: if share lists "general" and
                    // "payment" and fuel lists "general", the files are 1 to 4, giving four pages.
                    // If park alone lists "general", the files are 1 and 5, giving two pages.
                    if(onBoardingResponse != null && onBoardingResponse.getModulesForOnboardings() != null){
                        if(onBoardingResponse.getModulesForOnboardings().getShare() != null && AppUtils.contains(onBoardingResponse.getModulesForOnboardings().getShare(),"general")){
                            validData.add("2.json");

                            generalTexts.add(ctg.getResources().getString(R.string.onboarding_global_2_body));

                            Titles.add(ctg.getResources().getString(R.string.onboarding_global_2_title));
                            // Payment is checked only inside the share block, so a payment marker
                            // without the share "general" marker adds nothing.
                            if(AppUtils.contains(onBoardingResponse.getModulesForOnboardings().getShare(),"payment")) {

                                validData.add("3.json");
                                generalTexts.add(ctg.getResources().getString(R.string.onboarding_global_3_body));
                                Titles.add(ctg.getResources().getString(R.string.onboarding_global_3_title));

                            }
                        }
                        if(onBoardingResponse.getModulesForOnboardings().getFuel()!= null && AppUtils.contains(onBoardingResponse.getModulesForOnboardings().getFuel(),"general")) {
                            validData.add("4.json");

                            generalTexts.add(ctg.getResources().getString(R.string.onboarding_global_4_body));
                            Titles.add(ctg.getResources().getString(R.string.onboarding_global_4_title));
                        }
                        if(onBoardingResponse.getModulesForOnboardings().getPark() != null && AppUtils.contains(onBoardingResponse.getModulesForOnboardings().getPark(),"general")) {
                            validData.add("5.json");

                            generalTexts.add(ctg.getResources().getString(R.string.onboarding_global_5_body));
                            Titles.add(ctg.getResources().getString(R.string.onboarding_global_5_title));

                        }
                        // Theft contributes two consecutive pages: two files, two texts and two
                        // titles.
                        if(onBoardingResponse.getModulesForOnboardings().getTheft() != null && AppUtils.contains(onBoardingResponse.getModulesForOnboardings().getTheft(),"general")) {
                            validData.add("6.json");

                            validData.add("7.json");
                            generalTexts.add(ctg.getResources().getString(R.string.onboarding_global_8_body));
                            generalTexts.add(ctg.getResources().getString(R.string.onboarding_global_9_body));
                            Titles.add(ctg.getResources().getString(R.string.onboarding_global_8_title));
                            Titles.add(ctg.getResources().getString(R.string.onboarding_global_9_title));

                        }
                    }

                    // Set alongside the per-page titles. The adapter uses it only when a page's
                    // own title lookup returns null.
                    dataHolder.setTitle(ctg.getResources().getString(R.string.onboarding_global_1_title));

                    dataHolder.setTexts(generalTexts.toArray(new String[0]));

                    // toArray fills the correctly sized array and returns it. The cast is needed
                    // because the list is a raw type, so the call is typed as returning Object[].
                    String[] genralOptions = new String[validData.size()];
                    genralOptions = (String[]) validData.toArray(genralOptions);
                    dataHolder.setJsonNames(genralOptions);
                    if(!Titles.isEmpty())
                    dataHolder.setTitles(Titles.toArray(new String[0]));
                    break;
                case share:
                    // Always four slots. The fourth stays null unless the payment marker is
                    // present, and all four stay null without the share "general" marker. The
                    // adapter's page count comes from the image list, not from this array.
                    String[] shareTexts = new String[4];
                    ArrayList<Integer> shareimageresources = new ArrayList<Integer>();
                    // With the marker, pages 1 to 3 are added, plus page 4 when payment is listed.
                    // Without it no images are added, and the pager shows zero pages.
                    if(onBoardingResponse != null && onBoardingResponse.getModulesForOnboardings() != null && onBoardingResponse.getModulesForOnboardings().getShare()!= null && AppUtils.contains(onBoardingResponse.getModulesForOnboardings().getShare(),"general")) {
                        shareTexts[0] = ctg.getResources().getString(R.string.onboarding_share_1_body);
                        shareTexts[1] = ctg.getResources().getString(R.string.onboarding_share_2_body);
                        shareTexts[2] = ctg.getResources().getString(R.string.onboarding_share_3_body);

                        dataHolder.setTitle(ctg.getResources().getString(R.string.onboarding_share_1_title));

                        shareimageresources.add(R.drawable.onboarding_share_1);
                        shareimageresources.add(R.drawable.onboarding_share_2);
                        shareimageresources.add(R.drawable.onboarding_share_3);
                        if(AppUtils.contains(onBoardingResponse.getModulesForOnboardings().getShare(),"payment")) {
                            shareTexts[3] = ctg.getResources().getString(R.string.onboarding_share_4_body);
                            shareimageresources.add(R.drawable.onboarding_share_4);
                        }

                    }



                    dataHolder.setTexts(shareTexts);

                    // Set again here so that the shared title exists even when the marker check
                    // above fails.
                    dataHolder.setTitle(ctg.getResources().getString(R.string.onboarding_share_1_title));

                    // setImgResources takes an int array, so the boxed Integer list is converted
                    // before it is stored.
                    dataHolder.setImgResources(AppUtils.convertIntegers(shareimageresources));
                    break;

            }
        }
    }

    /**
     * Leaves texts and animation names as empty arrays rather than null. The adapter's count reads
     * the names array first, so its length, zero, becomes the page count.
     */
    private void clearTheOnboardings() {
        String[] list = {};

        dataHolder.setTexts(list);
        dataHolder.setJsonNames(new String[0]);
    }

    public Dataholder getDataHolder() {
        return dataHolder;
    }

    /**
     * Stores and returns the same array references, without copying. Unset fields stay null, which
     * the adapter reads as absent: null names make it count images, and null titles make it use
     * the single title or hide the title view.
     */
    public class Dataholder{
        private String[] jsonNames;
        private String[] titles;
        private int[] imgResources;
        private String[] texts;
        private String title;

        public void setImgResources(int[] imgResources) {
            this.imgResources = imgResources;
        }

        public int[] getImgResources() {
            return imgResources;
        }

        public String[] getTitles() {
            return titles;
        }


        public void setTitles(String[] titles) {
            this.titles = titles;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String[] getJsonNames() {
            return jsonNames;
        }

        public String[] getTexts() {
            return texts;
        }

        public void setJsonNames(String[] jsonNames) {
            this.jsonNames = jsonNames;
        }

        public void setTexts(String[] texts) {
            this.texts = texts;
        }

    }
}
