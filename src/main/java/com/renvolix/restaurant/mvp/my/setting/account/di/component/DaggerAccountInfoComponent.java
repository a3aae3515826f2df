/*
 * Implements AccountInfoComponent by wiring providers from AccountInfoModule and AppComponent,
 * then handing each activity an AccountInfoPresenter. Builder collects both dependencies and
 * refuses to build without them. The constructor then runs initialize, which links the Retrofit
 * provider into the model provider and sets up the view provider. Every inject call builds a new
 * presenter, but the model and view come from cached providers, so presenters from one component
 * instance share them.
 */
package com.renvolix.restaurant.mvp.my.setting.account.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.my.setting.account.contract.AccountInfoContract;
import com.renvolix.restaurant.mvp.my.setting.account.di.module.AccountInfoModule;
import com.renvolix.restaurant.mvp.my.setting.account.di.module.AccountInfoModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.my.setting.account.di.module.AccountInfoModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.my.setting.account.presenter.AccountInfoPresenter;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountCheckSmsActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountInputNewPhoneActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountInputPhoneActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountInputSmsActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountResetPwdActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountUpdatePhoneActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerAccountInfoComponent implements AccountInfoComponent {
  /**
   * Wrapped in DoubleCheck, so AccountInfoModel is built once on first use and reused for the life
   * of this component; the view provider below is cached the same way.
   */
  private Provider<AccountInfoContract.Model> provideLoginModelProvider;

  private Provider<AccountInfoContract.View> provideLoginViewProvider;

  /**
   * Unscoped, so it reads AppComponent.retrofit() on every get; it is only used by the cached
   * model provider, so in practice it is read once, when the first model is built.
   */
  private Provider<Retrofit> retrofitProvider;

  private DaggerAccountInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a fresh presenter on each call; because both providers are cached, six injections give
   * six presenters over one model and one view.
   */
  private AccountInfoPresenter getAccountInfoPresenter() {
    return new AccountInfoPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  private void initialize(final Builder builder) {

    // Must be assigned first, because the model factory below captures this provider object when
    // it is created; assigning it later would hand the factory null.
    this.retrofitProvider = new com_renvolix_restaurant_di_component_AppComponent_retrofit(builder.appComponent);

    this.provideLoginModelProvider =
        DoubleCheck.provider(
            AccountInfoModule_ProvideLoginModelFactory.create(builder.accountInfoModule, retrofitProvider));

    // Nothing is read from the module here; the view is pulled only when the first presenter is
    // built, inside an inject call.
    this.provideLoginViewProvider =
        DoubleCheck.provider(AccountInfoModule_ProvideLoginViewFactory.create(builder.accountInfoModule));
  }

  @Override
  public void inject(AccountUpdatePhoneActivity activity) {
    injectAccountUpdatePhoneActivity(activity);
  }

  @Override
  public void inject(AccountCheckSmsActivity activity) {
    injectAccountCheckSmsActivity(activity);
  }

  @Override
  public void inject(AccountInputPhoneActivity activity) {
    injectAccountInputPhoneActivity(activity);
  }

  @Override
  public void inject(AccountInputNewPhoneActivity activity) {
    injectAccountInputNewPhoneActivity(activity);
  }

  @Override
  public void inject(AccountInputSmsActivity activity) {
    injectAccountInputSmsActivity(activity);
  }

  @Override
  public void inject(AccountResetPwdActivity activity) {
    injectAccountResetPwdActivity(activity);
  }

  private AccountUpdatePhoneActivity injectAccountUpdatePhoneActivity(
      AccountUpdatePhoneActivity instance) {
    // Hands the new presenter to BaseActivity_MembersInjector for the mPresenter member; the other
    // five inject methods below do the same with their own activity types.
    BaseActivity_MembersInjector.injectMPresenter(instance, getAccountInfoPresenter());
    return instance;
  }

  private AccountCheckSmsActivity injectAccountCheckSmsActivity(AccountCheckSmsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAccountInfoPresenter());
    return instance;
  }

  private AccountInputPhoneActivity injectAccountInputPhoneActivity(
      AccountInputPhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAccountInfoPresenter());
    return instance;
  }

  private AccountInputNewPhoneActivity injectAccountInputNewPhoneActivity(
      AccountInputNewPhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAccountInfoPresenter());
    return instance;
  }

  private AccountInputSmsActivity injectAccountInputSmsActivity(AccountInputSmsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAccountInfoPresenter());
    return instance;
  }

  private AccountResetPwdActivity injectAccountResetPwdActivity(AccountResetPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAccountInfoPresenter());
    return instance;
  }

  public static final class Builder {
    private AccountInfoModule accountInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run here rather than in the setters, so a setter that was never called surfaces
     * as an IllegalStateException whose message is the module's full class name followed by "must
     * be set".
     */
    public AccountInfoComponent build() {
      if (accountInfoModule == null) {
        throw new IllegalStateException(AccountInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountInfoComponent(this);
    }

    public Builder accountInfoModule(AccountInfoModule accountInfoModule) {
      // Null is rejected at once by checkNotNull, so the checks in build only catch setters that
      // were never called.
      this.accountInfoModule = Preconditions.checkNotNull(accountInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  private static class com_renvolix_restaurant_di_component_AppComponent_retrofit implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_renvolix_restaurant_di_component_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // A null Retrofit from AppComponent fails here with a NullPointerException instead of
      // reaching AccountInfoModel.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
