/*
 * Runs the login screen in one of two modes, chosen by BuildingConfig.isAnyDev(). In dev builds a
 * list of preset profiles is shown; tapping one sets the selected user on TokenManager, refreshes
 * a token, copies the "uuid" claim from the token body into the profile and asks GeneralV2Manager
 * for the driver profile, and the login button then opens MenuActivity. In other builds the typed
 * username and password form the profile and follow the same token and lookup path, but the
 * profile callback opens MenuActivity directly. selectedBaseProfile and selectedProfile carry
 * state from the click handlers to the asynchronous callbacks.
 */
package com.ibm.cio.be.daimler.readyTo.general.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.activity.AbstractActivity;
import com.ibm.cio.be.daimler.readyTo.general.activity.menu.MenuActivity;
import com.ibm.cio.be.daimler.readyTo.general.network.GeneralV2Manager;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.DriverProfileOnResultCallback;
import com.ibm.cio.be.daimler.readyTo.general.network.model.BaseDriverProfile;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.dummy.TokenManager;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.BuildingConfig;
import com.ibm.cio.be.daimler.readyTo.general.utils.Logger;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.util.ArrayList;

import org.json.JSONObject;

/*
 * LoginActivity displays the dialog to login
 * In non-dev builds only the username and password
 * fields are visible and the TokenManager obtains the token
 */
public final class LoginActivity extends AbstractActivity implements View.OnClickListener, AdapterView.OnItemClickListener, DriverProfileOnResultCallback
{
  /**
   * Starts grey and, in dev builds, disabled; onGetDriverProfile enables it and turns it orange
   * once a server profile has arrived.
   */
  private Button loginButton;
  /**
   * Filled only by onGetDriverProfile; onClick returns early while it is still null.
   */
  private DriverProfile selectedProfile;
  private ImageButton infoButton;
  private ListView userProfilesListView;
  private EditText login_username;
  private EditText login_password;
  private DriverProfilesListAdapter listAdapter;
  /**
   * Row view tapped last, kept so the next tap can change its background.
   */
  private View selectedProfileView;
  /**
   * Set by a list tap in dev builds or built from the text fields in other builds; the token
   * callbacks and the 401 retry read its VIN and update its uuid.
   */
  private BaseDriverProfile selectedBaseProfile;
  /**
   * Preset profiles handed to the adapter in one batch by loadDriverProfiles.
   */
  ArrayList<BaseDriverProfile> list = new ArrayList<>();


  @Override
  public final void onCreate( Bundle savedInstanceState )
  {
    super.onCreate( savedInstanceState );   //re-creates frags from prev states if they exists on an activitiy recreate

    // Clears the shared profile so one stored by an earlier login does not carry over while this
    // screen is open.
    DataStorage.DRIVER_PROFILE = null;
    // Dev builds use the profile-list layout and fill the list straight away; other builds only
    // need the general controls and the two text fields.
    if (BuildingConfig.isAnyDev()) {
      setContentView( R.layout.activity_login );
      initUIComponents();
      loadDriverProfiles();
    } else {
      setContentView( R.layout.activity_login_prod );
      initProdUIComponent();
    }


    // The token error listener is registered in both modes, after the layout is in place.
    StateMachine.setTokenErrorListener(new TokenManager(getApplicationContext()) );
  }

  @Override
  public final void onDestroy()
  {

    super.onDestroy();
  }

  private void initGeneralUIComponents()
  {
    ActionBar mActionBar = getSupportActionBar();
    if(mActionBar!=null){
      mActionBar.setDisplayShowCustomEnabled(true);
      mActionBar.setCustomView( R.layout.action_bar_login  );
      SpannableString s = new SpannableString( getString( R.string.general_app_title ) );
      // Colours characters 0 to 4 of the title white, so the title string needs at least five
      // characters or setSpan throws.
      s.setSpan( new ForegroundColorSpan( Color.WHITE ), 0, 5, 0 );
      TextView title = (TextView) findViewById( R.id.action_bar_title );
      title.setText( s );
    }

    this.loginButton = (Button) findViewById(R.id.loginBtn);
    // Grey is the idle look of the button; onGetDriverProfile swaps it for orange in dev builds.
    this.loginButton.setBackgroundColor( getResources().getColor(R.color.daimler_light_grey, null) );
    this.loginButton.setOnClickListener( this );
  }

  private void initProdUIComponent()
  {
    initGeneralUIComponents();
    this.login_password = (EditText) findViewById( R.id.login_password);
    this.login_username = (EditText) findViewById( R.id.login_username);
  }

  private void initUIComponents()
  {
    initGeneralUIComponents();

    this.infoButton     = (ImageButton) findViewById( R.id.infoBtn);
    this.infoButton.setOnClickListener( this );

    this.listAdapter         = new DriverProfilesListAdapter( this );
    this.userProfilesListView = (ListView) findViewById( R.id.userProfilesListView );
    this.userProfilesListView.setAdapter( listAdapter );
    this.userProfilesListView.setOnItemClickListener( this );

    // Login stays disabled until a profile has been looked up; the loading screen shown here is
    // dismissed at the end of loadDriverProfiles.
    this.loginButton.setEnabled(false);
    showLoadingScreen();
  }


  private void loadDriverProfiles()
  {
    this.listAdapter.clear();
    this.list.add(new BaseDriverProfile("Tester A", "<PASSWORD>", "tester.a@example.com", "5370f490-2efa-4db9-a99b-dfc88e85a79f", "MOCKETESTERA"));
    this.list.add(new BaseDriverProfile("Tester B","<PASSWORD>","tester.b@example.com", "17332ca5-d033-4be7-8c66-82a7fb1dbe56", "MOCKVINTESTERB"));
    this.list.add(new BaseDriverProfile("Tester C","<PASSWORD>","tester.c@example.com", "a09b3e2b-1e81-4b4b-84e6-a315ebb571a2", "MOCKVINTESTERC"));
    this.list.add(new BaseDriverProfile("Tester D","<PASSWORD>","tester.d@example.com", "bbeb2057-de22-4116-813e-998623090cf2", "MOCKVINIBMTESTERD"));
    this.list.add(new BaseDriverProfile("Tester E","<PASSWORD>","tester.e@example.com", "81259ae2-2ff1-43e5-8f63-37aab5c32563","MOCKVINTESTERE"));
    this.list.add(new BaseDriverProfile("Tester F","<PASSWORD>","tester.f@example.com", "2b3719d3-5bdc-495d-bc38-7fd77d60cf15", "MOCKEIBMTESTERF"));
    this.list.add(new BaseDriverProfile("Tester F","<PASSWORD>","tester.f@example.com", "2b3719d3-5bdc-495d-bc38-7fd77d60cf15", "MOCKEIBMTESTERF"));
    this.list.add(new BaseDriverProfile("Tester G","<PASSWORD>","tester.g@example.com", "61bfbc53-159a-4d19-83c0-eaf711ddc82f","MOCKVINIBMBACKEND"));
    this.list.add(new BaseDriverProfile("Tester H","<PASSWORD>","tester.h@example.com", "3014a238-5344-48e4-8277-e8af9632820f", "MOCKVINIBMTESTERH"));
    this.list.add(new BaseDriverProfile("Tester I","<PASSWORD>","tester.i@example.com", "f109f847-3afd-4bf9-87ea-92c0129c4480", "MOCKVINTESTERI"));
    this.list.add(new BaseDriverProfile("Tester J","<PASSWORD>","tester.j@example.com", "476328d6-9ab4-4ec1-bec3-781ae89aa845", "MOCKVINIBMPRIVATE"));
    this.list.add(new BaseDriverProfile("Tester K","<PASSWORD>","tester.k@example.com", "ed3fb9eb-9019-43c1-acfa-f48c21567053", "MOCKVINTESTERK"));
    this.list.add(new BaseDriverProfile("Tester.L","<PASSWORD>", "tester.l@example.com", "3c82ecbc-b720-473a-ac06-653a8a825c63", "MOCKVINTESTERL"));
    this.list.add(new BaseDriverProfile("Tester.M","<PASSWORD>","tester.m@example.com", "967ca0ab-4e07-4774-b851-2c8656c71e91", "MOCKVINTESTERM"));
    this.list.add(new BaseDriverProfile("Tester.N","<PASSWORD>","tester.n@example.com", "635e8fe1-5191-498c-b17f-de79a66a3c03", "MOCKVINTESTERN"));
    this.list.add(new BaseDriverProfile("UK user","<PASSWORD>","tester.uk@example.com", "e0c021e1-4f76-4736-bc88-8ef2e69c4622", "MOCKEUK3"));
    this.list.add(new BaseDriverProfile("Italian user","<PASSWORD>","tester.it@example.com", "922aa16a-271d-4d59-81a6-040c964d1206", "MOCKVINIBMITALY"));
    this.list.add(new BaseDriverProfile("Spain user","<PASSWORD>","tester.es@example.com", "d906305a-9fcb-47f0-a062-d7df7050f3c4", "MOCKVINIBMSPAIN"));
    this.list.add(new BaseDriverProfile("portugal user","<PASSWORD>","tester.pt@example.com", "b081fe5b-de7a-4d5e-a0a9-0c59ab24d98d", "MOCKVINPORT"));
    this.list.add(new BaseDriverProfile("French user","<PASSWORD>","tester.fr@example.com", "f8a1babe-7755-4fc1-a433-526c1b5c895d", "MOCKVINGF01"));
    this.list.add(new BaseDriverProfile("Belgian user","<PASSWORD>","tester.uk+be@example.com ", "223e9d8c-3bfb-494a-8969-e6904e5ef6ab", "MOCKEBEL"));
    // addItems appends the whole list and calls notifyDataSetChanged, so the rows appear at once.
    listAdapter.addItems(list);
    dismissLoadingScreen();

  }


  @Override
  public final void onGetDriverProfile( DriverProfile selectedProfile )
  {
    // The profile is kept both on the activity, for the login button, and in DataStorage, where
    // code outside this screen can reach it.
    this.selectedProfile = selectedProfile;
    DataStorage.DRIVER_PROFILE = this.selectedProfile;
    // Dev builds wait for the user to press login; the button becomes enabled and orange as the
    // signal.
    if (BuildingConfig.isAnyDev()) {
      this.loginButton.setEnabled(true);
      this.loginButton.setTextColor( getResources().getColor(R.color.daimler_bg1, null) );
      this.loginButton.setBackgroundColor( getResources().getColor(R.color.daimler_orange, null) );
    } else {
      // The first owned vehicle, if any, becomes the VIN; a driver who owns none keeps the
      // profile's VIN.
      if (!selectedProfile.getOwnedVehicles().isEmpty()) {
        this.selectedBaseProfile.setVin(selectedProfile.getOwnedVehicles().get(0));
      }
      // The driver ID stored is the server profile's own ID, replacing the uuid stored earlier in
      // the token callback.
      DataStorage.setDriverID(this, DataStorage.DRIVER_PROFILE.getDriverId());
      startActivity( MenuActivity.class );
    }

  }

  @Override
  public final void onGetDriverProfileFailure(final String error )
  {
    // A null error makes no change to the screen.
    if( error!= null ) {
      //Show Error
      if (error.equalsIgnoreCase("401")) {
        // A "401" answer asks StateMachine for a fresh token; once it arrives the token is saved
        // and the same profile lookup is repeated, so its result comes back to onGetDriverProfile
        // or to this method again.
        StateMachine.issueTokenError( new ReadyToTokenRefreshedInterface() {
          @Override
          public void tokenRefreshed(String token) {
            Commun.setToken(getApplicationContext(),token);
            // The retry needs the VIN of the profile chosen or typed earlier; without one nothing
            // more happens.
            if (selectedBaseProfile!= null) {
              GeneralV2Manager.createDriverProfile(LoginActivity.this, selectedBaseProfile.getVin(), LoginActivity.this);
            }
          }
          @Override
          public void tokenRefreshError() {
            // When the refresh itself fails, the loading screen is removed, the error is logged
            // and a connection message is shown.
            dismissLoadingScreen();
            Logger.error(error);
            AppUtils.showErrorMessage(LoginActivity.this,getString( R.string.general_connection_problem ));
          }
        }, getApplicationContext() );

      }else {
        // Any error code other than "401" gets the generic network alert instead of a retry.
        dismissLoadingScreen();
        Commun.buildNetworkAlertDialog(this);
      }
    }
  }

  @Override
  public final void onItemClick( AdapterView<?> parent, View view, int position, long id )
  {
    //only relevant in dev/qa builds
    if(BuildingConfig.isAnyDev()) {

      // getItem returns the BaseDriverProfile at this row of the adapter's list.
      this.selectedBaseProfile = (BaseDriverProfile) this.listAdapter.getItem(position);
      // The preset uuid is stored first and the user is handed to TokenManager before
      // tokenRefresh, which authenticates that selected user.
      DataStorage.setDriverID(this,selectedBaseProfile.getUuid());
      TokenManager.setSelectedUser(selectedBaseProfile);

      final TokenManager authenticatior = new TokenManager(this);
      // Both callbacks run later; each failure path ends in the same "Error while logging in"
      // message.
      authenticatior.tokenRefresh(new ReadyToTokenRefreshedInterface() {
        @Override
        public void tokenRefreshed(String token) {
          Commun.setToken(LoginActivity.this,token);
          // decodedJWT yields the token body as text, or null, which leads to the error message
          // below.
          String body = AppUtils.decodedJWT(token);    //extract body of jwt
          if (body != null) {
            try {
              JSONObject jwtJson = new JSONObject(body);
              // getString throws a JSONException when the body has no "uuid" key, so that case
              // ends in the catch block.
              String uuid = jwtJson.getString("uuid");
              // The uuid from the token replaces the preset one, is handed again to TokenManager
              // and DataStorage, and then the driver profile for the profile's VIN is requested.
              selectedBaseProfile.setUuid(uuid);
              TokenManager.setSelectedUser(selectedBaseProfile);
              DataStorage.setDriverID(LoginActivity.this,selectedBaseProfile.getUuid());
              GeneralV2Manager.createDriverProfile(LoginActivity.this, selectedBaseProfile.getVin(), LoginActivity.this);
              // Returning here skips the error message that follows the null check.
              return;
            } catch (final Throwable tx) {
              Log.e("My App", "Could not parse malformed JSON: \"" + body + "\"");
              AppUtils.showErrorMessage(LoginActivity.this,"Error while logging in");
              return;
            }
          }

          AppUtils.showErrorMessage(LoginActivity.this,"Error while logging in");
        }

        @Override
        public void tokenRefreshError() {
          AppUtils.showErrorMessage(LoginActivity.this,"Error while logging in");
        }
      });





      //give the previously selected view the background of the clicked view
      if (this.selectedProfileView != null) {
        // The previously tapped row takes the background of the row just tapped before the new row
        // is remembered.
        this.selectedProfileView.setBackground( view.getBackground() );
      }
      this.selectedProfileView = view;
    }
  }



  @Override
  public final void onClick( View v )
  {
    // The info button also calls this method but matches no branch, so its clicks do nothing here.
    if( v == this.loginButton )
    {
      if(BuildingConfig.isAnyDev()) {
        // Pressing login before any profile has arrived does nothing.
        if (this.selectedProfile == null) {
          return;
        }
        // Stores the chosen profile and its driver ID, then opens the menu.
        DataStorage.DRIVER_PROFILE = selectedProfile;
        DataStorage.setDriverID(getApplicationContext(), selectedProfile.getDriverId());
        DataStorage.setDriverID(this,DataStorage.DRIVER_PROFILE.getDriverId());
        startActivity( MenuActivity.class );
      } else {
        // Arguments follow the preset order (name, password, email, uuid, VIN): the password and
        // username come from the fields and the rest start empty, with the uuid filled in from the
        // token later.
        selectedBaseProfile = new BaseDriverProfile("",this.login_password.getText().toString(),this.login_username.getText().toString(),"","");
        TokenManager.setSelectedUser(selectedBaseProfile);
        final TokenManager authenticatior = new TokenManager(this);
        authenticatior.tokenRefresh(new ReadyToTokenRefreshedInterface() {
          @Override
          public void tokenRefreshed(String token) {
            // Same steps as the dev token callback: read the uuid claim from the token body, store
            // it and request the driver profile, whose result reaches onGetDriverProfile.
            String body = AppUtils.decodedJWT(token);    //extract body of jwt
            if (body != null) {
              try {
                JSONObject jwtJson = new JSONObject(body);
                String uuid = jwtJson.getString("uuid");
                selectedBaseProfile.setUuid(uuid);
                TokenManager.setSelectedUser(selectedBaseProfile);
                DataStorage.setDriverID(LoginActivity.this,selectedBaseProfile.getUuid());
                GeneralV2Manager.createDriverProfile(LoginActivity.this, selectedBaseProfile.getVin(), LoginActivity.this);
                // Returning here skips the error message shown when no body could be read.
                return;
              } catch (final Throwable tx) {
                Log.e("My App", "Could not parse malformed JSON: \"" + body + "\"");
                AppUtils.showErrorMessage(LoginActivity.this,"Error while logging in");
                return;
              }
            }

            AppUtils.showErrorMessage(LoginActivity.this,"Error while logging in");
          }

          @Override
          public void tokenRefreshError() {
            AppUtils.showErrorMessage(LoginActivity.this,"Error while logging in");
          }
        });

      }
    }
  }
}
