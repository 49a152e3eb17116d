/*
 * Builds and hands out the app's dependency graph: factory().create(context) makes one root per
 * Context, and that root holds lazily created singletons for connectivity checks, the HTTP chain
 * (logging interceptor, OkHttp client, Retrofit, API interface), the remote, local and preferences
 * data sources, and Gson. Each screen asks the root for a subcomponent factory, calls create() on
 * it and passes its view-model factory to inject. The subcomponent then builds new repositories
 * and use cases on every inject call and fills them with the root's shared singletons through
 * get(). initialize runs inside the constructor, so every provider is set before create returns a
 * root.
 */
package com.ixnonix.ihfeducation.di;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.ixnonix.ihfeducation.data.local.ILocalDataSource;
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.repositories.activities.activities_listing.ActivitiesListingRepository;
import com.ixnonix.ihfeducation.data.repositories.activities.manage_activities.ManageActivitiesRepository;
import com.ixnonix.ihfeducation.data.repositories.change_password.ChangePasswordRepository;
import com.ixnonix.ihfeducation.data.repositories.choose_persona.ChoosePersonaRepository;
import com.ixnonix.ihfeducation.data.repositories.contact_us.ContactUsRepository;
import com.ixnonix.ihfeducation.data.repositories.content_pages.ContentPagesRepository;
import com.ixnonix.ihfeducation.data.repositories.email_verification.EmailVerificationRepository;
import com.ixnonix.ihfeducation.data.repositories.experience.manage_experience.ManageExperienceRepository;
import com.ixnonix.ihfeducation.data.repositories.experience.my_experience_info.MyExperienceInfoRepository;
import com.ixnonix.ihfeducation.data.repositories.feedback_type.FeedbackTypeRepository;
import com.ixnonix.ihfeducation.data.repositories.force_update.ForceUpdateRepository;
import com.ixnonix.ihfeducation.data.repositories.forgot_password.ForgotPasswordRepository;
import com.ixnonix.ihfeducation.data.repositories.home.HomeRepository;
import com.ixnonix.ihfeducation.data.repositories.introduction.IntroductionRepository;
import com.ixnonix.ihfeducation.data.repositories.login.LoginRepository;
import com.ixnonix.ihfeducation.data.repositories.module_details.ModuleDetailsRepository;
import com.ixnonix.ihfeducation.data.repositories.more.MoreRepository;
import com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.EditProfileRepository;
import com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.change_profile_picture.ChangeProfilePictureRepository;
import com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.gender.GenderRepository;
import com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.list_countries.ListCountriesRepository;
import com.ixnonix.ihfeducation.data.repositories.profile.view_profile.ViewProfileRepository;
import com.ixnonix.ihfeducation.data.repositories.profile_tab_container.ProfileTabContainerRepository;
import com.ixnonix.ihfeducation.data.repositories.quick_links.QuickLinksRepository;
import com.ixnonix.ihfeducation.data.repositories.register_landing.RegisterLandingRepository;
import com.ixnonix.ihfeducation.data.repositories.related_module.RelatedModuleRepository;
import com.ixnonix.ihfeducation.data.repositories.rule_chapter.RuleChapterRepository;
import com.ixnonix.ihfeducation.data.repositories.rule_module.RuleModuleRepository;
import com.ixnonix.ihfeducation.data.repositories.set_password.SetPasswordRepository;
import com.ixnonix.ihfeducation.data.repositories.signup.SignupRepository;
import com.ixnonix.ihfeducation.data.repositories.splash.SplashRepository;
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository;
import com.ixnonix.ihfeducation.data.repositories.verification.VerificationRepository;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.domain.use_cases.activities.activities_listing.ActivitiesListingUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.activities.manage_activities.ManageActivitiesUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.change_password.ChangePasswordUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.choose_persona.ChoosePersonaUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.contact_us.ContactUsUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.content_pages.ContentPagesUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.email_verification.EmailVerificationUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.experience.manage_experience.ManageExperienceUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.experience.my_experience_info.MyExperienceInfoUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.feedback_type.FeedbackTypeUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.force_update.ForceUpdateUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.forgot_password.ForgotPasswordUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.home.HomeUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.introduction.IntroductionUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.login.LoginUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.module_details.ModuleDetailsUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.more.MoreUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.EditProfileUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.change_profile_picture.ChangeProfilePictureUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.gender.GenderUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.list_countries.ListCountriesUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.profile.view_profile.ViewProfileUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.profile_tab_container.ProfileTabContainerUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.quick_links.QuickLinksUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.register_landing.sociallogin.SocialLoginUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.register_landing.socialregistration.SocialRegistrationUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.related_module.RelatedModuleUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.rule_chapter.RuleChapterUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.rule_module.RuleModuleUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.set_password.SetPasswordUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.signup.SignupUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.splash.SplashUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.user.UserUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.verification.VerificationUseCase;
import com.ixnonix.ihfeducation.retrofit.ApiInterface;
import com.ixnonix.ihfeducation.retrofit.RetrofitModule;
import com.ixnonix.ihfeducation.retrofit.RetrofitModule_ProvideApiInterfaceFactory;
import com.ixnonix.ihfeducation.retrofit.RetrofitModule_ProvideLoggingInterceptorFactory;
import com.ixnonix.ihfeducation.retrofit.RetrofitModule_ProvideOkHttpFactory;
import com.ixnonix.ihfeducation.retrofit.RetrofitModule_ProvideRetrofitFactory;
import com.ixnonix.ihfeducation.ui.activities.activities_listing.ActivitiesListingComponent;
import com.ixnonix.ihfeducation.ui.activities.activities_listing.ActivitiesListingViewModelFactory;
import com.ixnonix.ihfeducation.ui.activities.activities_listing.ActivitiesListingViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.activities.details.ActivityDetailsComponent;
import com.ixnonix.ihfeducation.ui.activities.details.ActivityDetailsViewModelFactory;
import com.ixnonix.ihfeducation.ui.activities.details.ActivityDetailsViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.activities.manage_activities.ManageActivitiesComponent;
import com.ixnonix.ihfeducation.ui.activities.manage_activities.ManageActivitiesViewModelFactory;
import com.ixnonix.ihfeducation.ui.activities.manage_activities.ManageActivitiesViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.base.BaseActivity;
import com.ixnonix.ihfeducation.ui.base.refresh.RefreshViewModelComponent;
import com.ixnonix.ihfeducation.ui.base.refresh.RefreshViewModelFactory;
import com.ixnonix.ihfeducation.ui.change_password.ChangePasswordComponent;
import com.ixnonix.ihfeducation.ui.change_password.ChangePasswordViewModelFactory;
import com.ixnonix.ihfeducation.ui.change_password.ChangePasswordViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.chapter_modules.ChapterModulesComponent;
import com.ixnonix.ihfeducation.ui.chapter_modules.ChapterModulesViewModelFactory;
import com.ixnonix.ihfeducation.ui.chapter_modules.ChapterModulesViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.choose_persona.ChoosePersonaComponent;
import com.ixnonix.ihfeducation.ui.choose_persona.ChoosePersonaViewModelFactory;
import com.ixnonix.ihfeducation.ui.choose_persona.ChoosePersonaViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.contact_us.ContactUsComponent;
import com.ixnonix.ihfeducation.ui.contact_us.ContactUsViewModelFactory;
import com.ixnonix.ihfeducation.ui.contact_us.ContactUsViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.contact_us.feedback_type.FeedbackTypeComponent;
import com.ixnonix.ihfeducation.ui.contact_us.feedback_type.FeedbackTypeViewModelFactory;
import com.ixnonix.ihfeducation.ui.contact_us.feedback_type.FeedbackTypeViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.email_verification.EmailVerificationComponent;
import com.ixnonix.ihfeducation.ui.email_verification.EmailVerificationViewModelFactory;
import com.ixnonix.ihfeducation.ui.email_verification.EmailVerificationViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.experience.details.ExperienceDetailsComponent;
import com.ixnonix.ihfeducation.ui.experience.details.ExperienceDetailsViewModelFactory;
import com.ixnonix.ihfeducation.ui.experience.details.ExperienceDetailsViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.experience.manage_experience.ManageExperienceComponent;
import com.ixnonix.ihfeducation.ui.experience.manage_experience.ManageExperienceViewModelFactory;
import com.ixnonix.ihfeducation.ui.experience.manage_experience.ManageExperienceViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.experience.my_experience_info.MyExperienceInfoComponent;
import com.ixnonix.ihfeducation.ui.experience.my_experience_info.MyExperienceInfoViewModelFactory;
import com.ixnonix.ihfeducation.ui.experience.my_experience_info.MyExperienceInfoViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.forgot_password.ForgotPasswordComponent;
import com.ixnonix.ihfeducation.ui.forgot_password.ForgotPasswordViewModelFactory;
import com.ixnonix.ihfeducation.ui.forgot_password.ForgotPasswordViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.home.HomeComponent;
import com.ixnonix.ihfeducation.ui.home.HomeViewModelFactory;
import com.ixnonix.ihfeducation.ui.home.HomeViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.introduction.IntroductionComponent;
import com.ixnonix.ihfeducation.ui.introduction.IntroductionViewModelFactory;
import com.ixnonix.ihfeducation.ui.introduction.IntroductionViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.login.LoginComponent;
import com.ixnonix.ihfeducation.ui.login.LoginViewModelFactory;
import com.ixnonix.ihfeducation.ui.login.LoginViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.module_details.ModuleDetailsComponent;
import com.ixnonix.ihfeducation.ui.module_details.ModuleDetailsViewModelFactory;
import com.ixnonix.ihfeducation.ui.module_details.ModuleDetailsViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.more.MoreComponent;
import com.ixnonix.ihfeducation.ui.more.MoreViewModelFactory;
import com.ixnonix.ihfeducation.ui.more.MoreViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.pick_file_source.PickFileSourceComponent;
import com.ixnonix.ihfeducation.ui.pick_file_source.PickFileSourceViewModelFactory;
import com.ixnonix.ihfeducation.ui.pick_file_source.PickFileSourceViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.profile.edit_profile.EditProfileComponent;
import com.ixnonix.ihfeducation.ui.profile.edit_profile.EditProfileViewModelFactory;
import com.ixnonix.ihfeducation.ui.profile.edit_profile.EditProfileViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.profile.edit_profile.gender.GenderComponent;
import com.ixnonix.ihfeducation.ui.profile.edit_profile.gender.GenderViewModelFactory;
import com.ixnonix.ihfeducation.ui.profile.edit_profile.gender.GenderViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.profile.edit_profile.list_countries.ListCountriesComponent;
import com.ixnonix.ihfeducation.ui.profile.edit_profile.list_countries.ListCountriesViewModelFactory;
import com.ixnonix.ihfeducation.ui.profile.edit_profile.list_countries.ListCountriesViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.profile.view_profile.ViewProfileComponent;
import com.ixnonix.ihfeducation.ui.profile.view_profile.ViewProfileViewModelFactory;
import com.ixnonix.ihfeducation.ui.profile.view_profile.ViewProfileViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.profile_tab_container.ProfileTabContainerComponent;
import com.ixnonix.ihfeducation.ui.profile_tab_container.ProfileTabContainerViewModelFactory;
import com.ixnonix.ihfeducation.ui.profile_tab_container.ProfileTabContainerViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.quick_links.QuickLinksComponent;
import com.ixnonix.ihfeducation.ui.quick_links.QuickLinksViewModelFactory;
import com.ixnonix.ihfeducation.ui.quick_links.QuickLinksViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.register_landing.RegisterLandingComponent;
import com.ixnonix.ihfeducation.ui.register_landing.RegisterLandingViewModelFactory;
import com.ixnonix.ihfeducation.ui.register_landing.RegisterLandingViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.related_module.RelatedModuleComponent;
import com.ixnonix.ihfeducation.ui.related_module.RelatedModuleViewModelFactory;
import com.ixnonix.ihfeducation.ui.related_module.RelatedModuleViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.rule_chapter.RuleChapterComponent;
import com.ixnonix.ihfeducation.ui.rule_chapter.RuleChapterViewModelFactory;
import com.ixnonix.ihfeducation.ui.rule_chapter.RuleChapterViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.rule_module.RuleModuleComponent;
import com.ixnonix.ihfeducation.ui.rule_module.RuleModuleViewModelFactory;
import com.ixnonix.ihfeducation.ui.rule_module.RuleModuleViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.set_password.SetPasswordComponent;
import com.ixnonix.ihfeducation.ui.set_password.SetPasswordViewModelFactory;
import com.ixnonix.ihfeducation.ui.set_password.SetPasswordViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.signup.SignupComponent;
import com.ixnonix.ihfeducation.ui.signup.SignupViewModelFactory;
import com.ixnonix.ihfeducation.ui.signup.SignupViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.splash.SplashComponent;
import com.ixnonix.ihfeducation.ui.splash.SplashViewModelFactory;
import com.ixnonix.ihfeducation.ui.splash.SplashViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.ui.verification.VerificationComponent;
import com.ixnonix.ihfeducation.ui.verification.VerificationViewModelFactory;
import com.ixnonix.ihfeducation.ui.verification.VerificationViewModelFactory_MembersInjector;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Raw application Context kept beside its provider; use-case builders in the subcomponents
  // (UserUseCase, ManageExperienceUseCase, ChangePasswordUseCase and others) read this field
  // directly instead of calling applicationContextProvider.get().
  private final Context applicationContext;

  // Self-reference handed to every subcomponent factory, so the static nested classes can reach
  // this root's private provider fields through one shared object.
  private final DaggerAppComponent appComponent = this;

  // Wraps the creation Context for the factories that take a Provider, namely connectivity and
  // preferences.
  private Provider<Context> applicationContextProvider;

  // Memoized by DoubleCheck, so one ConnectionUtils serves every repository built by every
  // subcomponent of this root.
  private Provider<ConnectionUtils> provideConnectivityProvider;

  // Single API interface built on the single Retrofit instance; in this class only the remote data
  // source factory reads it.
  private Provider<ApiInterface> provideApiInterfaceProvider;

  // Retrofit over the shared OkHttp client; kept only to feed the API interface provider.
  private Provider<Retrofit> provideRetrofitProvider;

  // One OkHttp client per root, memoized so every request made through the API interface shares
  // it.
  private Provider<OkHttpClient> provideOkHttpProvider;

  // Not wrapped in DoubleCheck, so each get() on it goes straight to the module factory; in this
  // class its only consumer is the memoized OkHttp provider.
  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  // Shared remote data source built on the API interface; every repository constructor in this
  // class receives it.
  private Provider<IRemoteDataSource> provideRemoteDataSourceProvider;

  // Single Gson instance; the preferences helper uses it, and the RuleChapter, RuleModule,
  // ModuleDetails, PickFileSource and Home view-model factories receive it directly.
  private Provider<Gson> provideGsonProvider;

  // Built from the Context provider and the shared Gson; every repository here receives the same
  // instance.
  private Provider<IPreferencesDataSource> providePreferencesHelperProvider;

  // Built from the module with no other dependencies; only some repositories take it, such as
  // RuleModule, RuleChapter, QuickLinks, ActivitiesListing, Gender, More and ForceUpdate.
  private Provider<ILocalDataSource> provideLocalDataSourceProvider;

  // Private; reached only through Factory.create, which supplies new AppModule and RetrofitModule
  // instances each time.
  private DaggerAppComponent(AppModule appModuleParam, RetrofitModule retrofitModuleParam,
      Context applicationContextParam) {
    // Set before initialize runs; subcomponents pass this field straight into use cases that need
    // a Context.
    this.applicationContext = applicationContextParam;
    // Every provider field stays null until this call returns, so nothing may read them earlier in
    // construction.
    initialize(appModuleParam, retrofitModuleParam, applicationContextParam);
  }

  // Public entry point: each call returns a new Factory, and each create(context) on it builds a
  // separate graph with its own singletons, so two roots never share a client or data source.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  // Assignment order follows the dependency chain: each factory keeps the provider objects it is
  // given, so a provider must be assigned before the line that passes it on; moving a line above
  // its dependency would hand that factory a null provider.
  private void initialize(final AppModule appModuleParam,
      final RetrofitModule retrofitModuleParam, final Context applicationContextParam) {
    // InstanceFactory returns this same Context on every get() and does not copy or rebuild it.
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // Connectivity depends only on the Context provider, so it can be wired first; DoubleCheck
    // makes the first get() build it and later calls return that instance.
    this.provideConnectivityProvider = DoubleCheck.provider(AppModule_ProvideConnectivityFactory.create(appModuleParam, applicationContextProvider));
    // First link of the HTTP chain, feeding the client, then Retrofit, then the API interface,
    // then the remote data source.
    this.provideLoggingInterceptorProvider = RetrofitModule_ProvideLoggingInterceptorFactory.create(retrofitModuleParam);
    // Needs the interceptor provider, so it must follow the line above.
    this.provideOkHttpProvider = DoubleCheck.provider(RetrofitModule_ProvideOkHttpFactory.create(retrofitModuleParam, provideLoggingInterceptorProvider));
    // Needs the OkHttp provider assigned just before it.
    this.provideRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModuleParam, provideOkHttpProvider));
    // Needs the Retrofit provider; the first get() here builds the whole chain lazily, from
    // interceptor up to API interface.
    this.provideApiInterfaceProvider = DoubleCheck.provider(RetrofitModule_ProvideApiInterfaceFactory.create(retrofitModuleParam, provideRetrofitProvider));
    // Last HTTP-side link; the first repository that calls get() on it triggers creation of the
    // entire chain beneath it.
    this.provideRemoteDataSourceProvider = DoubleCheck.provider(AppModule_ProvideRemoteDataSourceFactory.create(appModuleParam, provideApiInterfaceProvider));
    // Assigned before the preferences helper because that factory takes this provider as an
    // argument.
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
    // Takes both the Context provider and the Gson provider, so it has to come after both.
    this.providePreferencesHelperProvider = DoubleCheck.provider(AppModule_ProvidePreferencesHelperFactory.create(appModuleParam, applicationContextProvider, provideGsonProvider));
    // Has no provider inputs, so its position only needs to be anywhere inside initialize.
    this.provideLocalDataSourceProvider = DoubleCheck.provider(AppModule_ProvideLocalDataSourceFactory.create(appModuleParam));
  }

  // Each call returns a new factory bound to this root; the screen then calls create() and passes
  // its view-model factory to inject().
  @Override
  public RegisterLandingComponent.Factory registerLandingComponent() {
    return new RegisterLandingComponentFactory(appComponent);
  }

  // New factory per call; the component it creates holds no cached state, so requesting it
  // repeatedly is cheap.
  @Override
  public LoginComponent.Factory loginComponent() {
    return new LoginComponentFactory(appComponent);
  }

  // Backs the component that fills the splash view-model factory with a splash use case and a
  // force-update use case.
  @Override
  public SplashComponent.Factory splashComponent() {
    return new SplashComponentFactory(appComponent);
  }

  // The method name is spelled singupComponent, and callers must use that spelling.
  @Override
  public SignupComponent.Factory singupComponent() {
    return new SignupComponentFactory(appComponent);
  }

  // Returns a factory whose component wires one forgot-password use case into its view-model
  // factory.
  @Override
  public ForgotPasswordComponent.Factory forgotPasswordComponent() {
    return new ForgotPasswordComponentFactory(appComponent);
  }

  // Returns a factory whose component fills the email-verification view-model factory.
  @Override
  public EmailVerificationComponent.Factory emailVerificationComponent() {
    return new EmailVerificationComponentFactory(appComponent);
  }

  // Returns a factory whose component fills the persona-choice view-model factory.
  @Override
  public ChoosePersonaComponent.Factory choosePersonaComponent() {
    return new ChoosePersonaComponentFactory(appComponent);
  }

  // Returns a factory whose component injects both the experience-info and the manage-experience
  // use cases.
  @Override
  public MyExperienceInfoComponent.Factory myExperienceInfoComponent() {
    return new MyExperienceInfoComponentFactory(appComponent);
  }

  // Returns a factory whose component injects one manage-experience use case.
  @Override
  public ManageExperienceComponent.Factory manageExperienceComponent() {
    return new ManageExperienceComponentFactory(appComponent);
  }

  // The component behind this factory has an inject method with an empty body, so it sets nothing
  // on the refresh view-model factory.
  @Override
  public RefreshViewModelComponent.Factory refreshViewModelComponent() {
    return new RefreshViewModelComponentFactory(appComponent);
  }

  // Returns a factory whose component injects the home use case, a user use case and Gson.
  @Override
  public HomeComponent.Factory homeComponent() {
    return new HomeComponentFactory(appComponent);
  }

  // Returns a factory whose component injects a view-profile use case built with a context and two
  // repositories.
  @Override
  public ViewProfileComponent.Factory viewProfileComponent() {
    return new ViewProfileComponentFactory(appComponent);
  }

  // Returns a factory whose component injects an edit-profile use case.
  @Override
  public EditProfileComponent.Factory editProfileComponent() {
    return new EditProfileComponentFactory(appComponent);
  }

  // Returns a factory whose component injects a country-list use case.
  @Override
  public ListCountriesComponent.Factory listCountriesComponent() {
    return new ListCountriesComponentFactory(appComponent);
  }

  // Returns a factory whose component injects three use cases: change password, login and user.
  @Override
  public ChangePasswordComponent.Factory changePasswordComponent() {
    return new ChangePasswordComponentFactory(appComponent);
  }

  // Returns a factory whose component injects the More use case and a content-pages use case.
  @Override
  public MoreComponent.Factory moreComponent() {
    return new MoreComponentFactory(appComponent);
  }

  // Returns a factory whose component injects a gender use case backed by a repository that also
  // takes the local data source.
  @Override
  public GenderComponent.Factory genderComponent() {
    return new GenderComponentFactory(appComponent);
  }

  // Returns a factory whose component injects a contact-us use case built from two repositories.
  @Override
  public ContactUsComponent.Factory contactUsComponent() {
    return new ContactUsComponentFactory(appComponent);
  }

  // Returns a factory whose component injects a feedback-type use case.
  @Override
  public FeedbackTypeComponent.Factory feedbackTypeComponent() {
    return new FeedbackTypeComponentFactory(appComponent);
  }

  // Returns a factory whose component injects both a listing use case and a manage-activities use
  // case.
  @Override
  public ActivitiesListingComponent.Factory activitiesListingComponent() {
    return new ActivitiesListingComponentFactory(appComponent);
  }

  // Returns a factory whose component injects a manage-activities use case.
  @Override
  public ManageActivitiesComponent.Factory manageActivitiesComponent() {
    return new ManageActivitiesComponentFactory(appComponent);
  }

  // Returns a factory whose component injects the same kind of manage-activities use case into the
  // activity-details view-model factory.
  @Override
  public ActivityDetailsComponent.Factory activityDetailsComponent() {
    return new ActivityDetailsComponentFactory(appComponent);
  }

  // Returns a factory whose component injects a manage-experience use case into the
  // experience-details view-model factory.
  @Override
  public ExperienceDetailsComponent.Factory experienceDetailsComponent() {
    return new ExperienceDetailsComponentFactory(appComponent);
  }

  // Despite the method name, this returns a PickFileSourceComponent.Factory; the component injects
  // a ChangeProfilePictureUseCase and Gson.
  @Override
  public PickFileSourceComponent.Factory changeProfilePictureComponent() {
    return new PickFileSourceComponentFactory(appComponent);
  }

  // Returns a factory whose component injects Gson and a module-details use case.
  @Override
  public ModuleDetailsComponent.Factory moduleDetailsComponent() {
    return new ModuleDetailsComponentFactory(appComponent);
  }

  // Returns a factory whose component injects a rule-module use case and Gson.
  @Override
  public RuleModuleComponent.Factory ruleModuleComponent() {
    return new RuleModuleComponentFactory(appComponent);
  }

  // Returns a factory whose component injects a quick-links use case.
  @Override
  public QuickLinksComponent.Factory quickLinksComponent() {
    return new QuickLinksComponentFactory(appComponent);
  }

  // Returns a factory whose component injects Gson and a RuleChapterUseCase.
  @Override
  public RuleChapterComponent.Factory ruleChaptersComponent() {
    return new RuleChapterComponentFactory(appComponent);
  }

  // Returns a factory whose component injects a related-module use case.
  @Override
  public RelatedModuleComponent.Factory relatedModuleComponent() {
    return new RelatedModuleComponentFactory(appComponent);
  }

  // Returns a factory whose component injects a RuleModuleUseCase into the chapter-modules
  // view-model factory.
  @Override
  public ChapterModulesComponent.Factory chapterModulesComponent() {
    return new ChapterModulesComponentFactory(appComponent);
  }

  // Returns a factory whose component injects a profile-tab use case and a user use case.
  @Override
  public ProfileTabContainerComponent.Factory profileTabContainerComponent() {
    return new ProfileTabContainerComponentFactory(appComponent);
  }

  // Returns a factory whose component injects a verification use case and an email-verification
  // use case.
  @Override
  public VerificationComponent.Factory verificationComponent() {
    return new VerificationComponentFactory(appComponent);
  }

  // Returns a factory whose component injects a set-password use case.
  @Override
  public SetPasswordComponent.Factory setPasswordComponent() {
    return new SetPasswordComponentFactory(appComponent);
  }

  // Returns a factory whose component injects an introduction use case.
  @Override
  public IntroductionComponent.Factory introductionComponent() {
    return new IntroductionComponentFactory(appComponent);
  }

  // The body is empty, so calling this leaves the activity unchanged and reads no provider.
  @Override
  public void inject(BaseActivity<ViewBinding> baseActivity) {
  }

  // Root builder returned by factory(); it creates the two modules itself, so callers supply only
  // the Context.
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context applicationContext) {
      // Throws NullPointerException on a null Context, before any module or provider is built.
      Preconditions.checkNotNull(applicationContext);
      // New module instances per call mean each root gets its own set of memoized singletons.
      return new DaggerAppComponent(new AppModule(), new RetrofitModule(), applicationContext);
    }
  }

  // Holds the root and builds a RegisterLandingComponentImpl on each create(); it keeps no other
  // state.
  private static final class RegisterLandingComponentFactory implements RegisterLandingComponent.Factory {
    private final DaggerAppComponent appComponent;

    private RegisterLandingComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RegisterLandingComponent create() {
      // A new component per call; since the component builds its objects on demand, nothing
      // carries over between calls.
      return new RegisterLandingComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a LoginComponentImpl on each create().
  private static final class LoginComponentFactory implements LoginComponent.Factory {
    private final DaggerAppComponent appComponent;

    private LoginComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoginComponent create() {
      return new LoginComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a SplashComponentImpl on each create().
  private static final class SplashComponentFactory implements SplashComponent.Factory {
    private final DaggerAppComponent appComponent;

    private SplashComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SplashComponent create() {
      return new SplashComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a SignupComponentImpl on each create().
  private static final class SignupComponentFactory implements SignupComponent.Factory {
    private final DaggerAppComponent appComponent;

    private SignupComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SignupComponent create() {
      return new SignupComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a ForgotPasswordComponentImpl on each create().
  private static final class ForgotPasswordComponentFactory implements ForgotPasswordComponent.Factory {
    private final DaggerAppComponent appComponent;

    private ForgotPasswordComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ForgotPasswordComponent create() {
      return new ForgotPasswordComponentImpl(appComponent);
    }
  }

  // Holds the root and builds an EmailVerificationComponentImpl on each create().
  private static final class EmailVerificationComponentFactory implements EmailVerificationComponent.Factory {
    private final DaggerAppComponent appComponent;

    private EmailVerificationComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EmailVerificationComponent create() {
      return new EmailVerificationComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a ChoosePersonaComponentImpl on each create().
  private static final class ChoosePersonaComponentFactory implements ChoosePersonaComponent.Factory {
    private final DaggerAppComponent appComponent;

    private ChoosePersonaComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChoosePersonaComponent create() {
      return new ChoosePersonaComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a MyExperienceInfoComponentImpl on each create().
  private static final class MyExperienceInfoComponentFactory implements MyExperienceInfoComponent.Factory {
    private final DaggerAppComponent appComponent;

    private MyExperienceInfoComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MyExperienceInfoComponent create() {
      return new MyExperienceInfoComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a ManageExperienceComponentImpl on each create().
  private static final class ManageExperienceComponentFactory implements ManageExperienceComponent.Factory {
    private final DaggerAppComponent appComponent;

    private ManageExperienceComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ManageExperienceComponent create() {
      return new ManageExperienceComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a RefreshViewModelComponentImpl, whose inject does nothing.
  private static final class RefreshViewModelComponentFactory implements RefreshViewModelComponent.Factory {
    private final DaggerAppComponent appComponent;

    private RefreshViewModelComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RefreshViewModelComponent create() {
      return new RefreshViewModelComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a HomeComponentImpl on each create().
  private static final class HomeComponentFactory implements HomeComponent.Factory {
    private final DaggerAppComponent appComponent;

    private HomeComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HomeComponent create() {
      return new HomeComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a ViewProfileComponentImpl on each create().
  private static final class ViewProfileComponentFactory implements ViewProfileComponent.Factory {
    private final DaggerAppComponent appComponent;

    private ViewProfileComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ViewProfileComponent create() {
      return new ViewProfileComponentImpl(appComponent);
    }
  }

  // Holds the root and builds an EditProfileComponentImpl on each create().
  private static final class EditProfileComponentFactory implements EditProfileComponent.Factory {
    private final DaggerAppComponent appComponent;

    private EditProfileComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EditProfileComponent create() {
      return new EditProfileComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a ListCountriesComponentImpl on each create().
  private static final class ListCountriesComponentFactory implements ListCountriesComponent.Factory {
    private final DaggerAppComponent appComponent;

    private ListCountriesComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListCountriesComponent create() {
      return new ListCountriesComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a ChangePasswordComponentImpl on each create().
  private static final class ChangePasswordComponentFactory implements ChangePasswordComponent.Factory {
    private final DaggerAppComponent appComponent;

    private ChangePasswordComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChangePasswordComponent create() {
      return new ChangePasswordComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a MoreComponentImpl on each create().
  private static final class MoreComponentFactory implements MoreComponent.Factory {
    private final DaggerAppComponent appComponent;

    private MoreComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MoreComponent create() {
      return new MoreComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a GenderComponentImpl on each create().
  private static final class GenderComponentFactory implements GenderComponent.Factory {
    private final DaggerAppComponent appComponent;

    private GenderComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GenderComponent create() {
      return new GenderComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a ContactUsComponentImpl on each create().
  private static final class ContactUsComponentFactory implements ContactUsComponent.Factory {
    private final DaggerAppComponent appComponent;

    private ContactUsComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ContactUsComponent create() {
      return new ContactUsComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a FeedbackTypeComponentImpl on each create().
  private static final class FeedbackTypeComponentFactory implements FeedbackTypeComponent.Factory {
    private final DaggerAppComponent appComponent;

    private FeedbackTypeComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeedbackTypeComponent create() {
      return new FeedbackTypeComponentImpl(appComponent);
    }
  }

  // Holds the root and builds an ActivitiesListingComponentImpl on each create().
  private static final class ActivitiesListingComponentFactory implements ActivitiesListingComponent.Factory {
    private final DaggerAppComponent appComponent;

    private ActivitiesListingComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivitiesListingComponent create() {
      return new ActivitiesListingComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a ManageActivitiesComponentImpl on each create().
  private static final class ManageActivitiesComponentFactory implements ManageActivitiesComponent.Factory {
    private final DaggerAppComponent appComponent;

    private ManageActivitiesComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ManageActivitiesComponent create() {
      return new ManageActivitiesComponentImpl(appComponent);
    }
  }

  // Holds the root and builds an ActivityDetailsComponentImpl on each create().
  private static final class ActivityDetailsComponentFactory implements ActivityDetailsComponent.Factory {
    private final DaggerAppComponent appComponent;

    private ActivityDetailsComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityDetailsComponent create() {
      return new ActivityDetailsComponentImpl(appComponent);
    }
  }

  // Holds the root and builds an ExperienceDetailsComponentImpl on each create().
  private static final class ExperienceDetailsComponentFactory implements ExperienceDetailsComponent.Factory {
    private final DaggerAppComponent appComponent;

    private ExperienceDetailsComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExperienceDetailsComponent create() {
      return new ExperienceDetailsComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a PickFileSourceComponentImpl; the root reaches it through
  // changeProfilePictureComponent().
  private static final class PickFileSourceComponentFactory implements PickFileSourceComponent.Factory {
    private final DaggerAppComponent appComponent;

    private PickFileSourceComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PickFileSourceComponent create() {
      return new PickFileSourceComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a ModuleDetailsComponentImpl on each create().
  private static final class ModuleDetailsComponentFactory implements ModuleDetailsComponent.Factory {
    private final DaggerAppComponent appComponent;

    private ModuleDetailsComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ModuleDetailsComponent create() {
      return new ModuleDetailsComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a RuleModuleComponentImpl on each create().
  private static final class RuleModuleComponentFactory implements RuleModuleComponent.Factory {
    private final DaggerAppComponent appComponent;

    private RuleModuleComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RuleModuleComponent create() {
      return new RuleModuleComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a QuickLinksComponentImpl on each create().
  private static final class QuickLinksComponentFactory implements QuickLinksComponent.Factory {
    private final DaggerAppComponent appComponent;

    private QuickLinksComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public QuickLinksComponent create() {
      return new QuickLinksComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a RuleChapterComponentImpl; the root reaches it through
  // ruleChaptersComponent().
  private static final class RuleChapterComponentFactory implements RuleChapterComponent.Factory {
    private final DaggerAppComponent appComponent;

    private RuleChapterComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RuleChapterComponent create() {
      return new RuleChapterComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a RelatedModuleComponentImpl on each create().
  private static final class RelatedModuleComponentFactory implements RelatedModuleComponent.Factory {
    private final DaggerAppComponent appComponent;

    private RelatedModuleComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RelatedModuleComponent create() {
      return new RelatedModuleComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a ChapterModulesComponentImpl on each create().
  private static final class ChapterModulesComponentFactory implements ChapterModulesComponent.Factory {
    private final DaggerAppComponent appComponent;

    private ChapterModulesComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChapterModulesComponent create() {
      return new ChapterModulesComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a ProfileTabContainerComponentImpl on each create().
  private static final class ProfileTabContainerComponentFactory implements ProfileTabContainerComponent.Factory {
    private final DaggerAppComponent appComponent;

    private ProfileTabContainerComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileTabContainerComponent create() {
      return new ProfileTabContainerComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a VerificationComponentImpl on each create().
  private static final class VerificationComponentFactory implements VerificationComponent.Factory {
    private final DaggerAppComponent appComponent;

    private VerificationComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VerificationComponent create() {
      return new VerificationComponentImpl(appComponent);
    }
  }

  // Holds the root and builds a SetPasswordComponentImpl on each create().
  private static final class SetPasswordComponentFactory implements SetPasswordComponent.Factory {
    private final DaggerAppComponent appComponent;

    private SetPasswordComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SetPasswordComponent create() {
      return new SetPasswordComponentImpl(appComponent);
    }
  }

  // Holds the root and builds an IntroductionComponentImpl on each create().
  private static final class IntroductionComponentFactory implements IntroductionComponent.Factory {
    private final DaggerAppComponent appComponent;

    private IntroductionComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntroductionComponent create() {
      return new IntroductionComponentImpl(appComponent);
    }
  }

  // Injects into the introduction view-model factory; like the other component classes here it
  // caches nothing, so each inject builds a new use case and repository over the root's shared
  // singletons.
  private static final class IntroductionComponentImpl implements IntroductionComponent {
    private final DaggerAppComponent appComponent;

    private final IntroductionComponentImpl introductionComponentImpl = this;

    private IntroductionComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Public inject delegates to the private helper, which also returns the instance.
     */
    @Override
    public void inject(IntroductionViewModelFactory introductionViewModelFactory) {
      injectIntroductionViewModelFactory(introductionViewModelFactory);
    }

    /**
     * Fills the single use-case member and hands back the same instance it received.
     */
    private IntroductionViewModelFactory injectIntroductionViewModelFactory(
        IntroductionViewModelFactory instance) {
      IntroductionViewModelFactory_MembersInjector.injectMIntroductionUseCase(instance, introductionUseCase());
      return instance;
    }

    /**
     * The use case owns a new repository, created just before it.
     */
    private IntroductionUseCase introductionUseCase() {
      return new IntroductionUseCase(introductionRepository());
    }

    /**
     * Three-argument repository: connectivity, remote data source and preferences, all shared
     * singletons taken from the root.
     */
    private IntroductionRepository introductionRepository() {
      return new IntroductionRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects into the set-password view-model factory; same shape as the introduction component,
  // with one use case over one repository.
  private static final class SetPasswordComponentImpl implements SetPasswordComponent {
    private final DaggerAppComponent appComponent;

    private final SetPasswordComponentImpl setPasswordComponentImpl = this;

    private SetPasswordComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(SetPasswordViewModelFactory setPasswordViewModelFactory) {
      injectSetPasswordViewModelFactory(setPasswordViewModelFactory);
    }

    /**
     * One member is set, and the call builds a new SetPasswordUseCase each time.
     */
    private SetPasswordViewModelFactory injectSetPasswordViewModelFactory(
        SetPasswordViewModelFactory instance) {
      SetPasswordViewModelFactory_MembersInjector.injectMSetPasswordUseCase(instance, setPasswordUseCase());
      return instance;
    }

    /**
     * Wraps a new SetPasswordRepository.
     */
    private SetPasswordUseCase setPasswordUseCase() {
      return new SetPasswordUseCase(setPasswordRepository());
    }

    /**
     * Uses the connectivity, remote and preferences singletons in that argument order.
     */
    private SetPasswordRepository setPasswordRepository() {
      return new SetPasswordRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects two use cases into the verification view-model factory, each built over its own new
  // repository.
  private static final class VerificationComponentImpl implements VerificationComponent {
    private final DaggerAppComponent appComponent;

    private final VerificationComponentImpl verificationComponentImpl = this;

    private VerificationComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(VerificationViewModelFactory verificationViewModelFactory) {
      injectVerificationViewModelFactory(verificationViewModelFactory);
    }

    /**
     * The two members are set in turn; each call builds both use cases, and their repositories
     * share only the root singletons.
     */
    private VerificationViewModelFactory injectVerificationViewModelFactory(
        VerificationViewModelFactory instance) {
      // Verification use case first; its repository is built independently of the email one.
      VerificationViewModelFactory_MembersInjector.injectMVerificationUseCase(instance, verificationUseCase());
      // Email-verification use case, the same kind of object the email-verification component
      // supplies to its own screen.
      VerificationViewModelFactory_MembersInjector.injectMEmailVerificationUseCase(instance, emailVerificationUseCase());
      return instance;
    }

    /**
     * Wraps a new VerificationRepository.
     */
    private VerificationUseCase verificationUseCase() {
      return new VerificationUseCase(verificationRepository());
    }

    /**
     * Connectivity, remote and preferences singletons, in that order.
     */
    private VerificationRepository verificationRepository() {
      return new VerificationRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * Wraps a new EmailVerificationRepository, separate from the verification repository above.
     */
    private EmailVerificationUseCase emailVerificationUseCase() {
      return new EmailVerificationUseCase(emailVerificationRepository());
    }

    /**
     * Same three shared singletons as the other repositories in this component.
     */
    private EmailVerificationRepository emailVerificationRepository() {
      return new EmailVerificationRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a profile-tab use case and a user use case into the profile-tab view-model factory.
  private static final class ProfileTabContainerComponentImpl implements ProfileTabContainerComponent {
    private final DaggerAppComponent appComponent;

    private final ProfileTabContainerComponentImpl profileTabContainerComponentImpl = this;

    private ProfileTabContainerComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(ProfileTabContainerViewModelFactory profileTabContainerViewModelFactory) {
      injectProfileTabContainerViewModelFactory(profileTabContainerViewModelFactory);
    }

    /**
     * Sets two members; the user use case is injected under the member name MLoggedInUseCase.
     */
    private ProfileTabContainerViewModelFactory injectProfileTabContainerViewModelFactory(
        ProfileTabContainerViewModelFactory instance) {
      // Profile-tab use case over its own new repository.
      ProfileTabContainerViewModelFactory_MembersInjector.injectMProfileTabContainerUseCase(instance, profileTabContainerUseCase());
      // Gets a new UserUseCase, which also needs the root's Context.
      ProfileTabContainerViewModelFactory_MembersInjector.injectMLoggedInUseCase(instance, userUseCase());
      return instance;
    }

    /**
     * Wraps a new ProfileTabContainerRepository.
     */
    private ProfileTabContainerUseCase profileTabContainerUseCase() {
      return new ProfileTabContainerUseCase(profileTabContainerRepository());
    }

    /**
     * Connectivity, remote and preferences singletons, in that order.
     */
    private ProfileTabContainerRepository profileTabContainerRepository() {
      return new ProfileTabContainerRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * Passes the raw Context field from the root, not the Context provider.
     */
    private UserUseCase userUseCase() {
      return new UserUseCase(appComponent.applicationContext, userRepository());
    }

    /**
     * A new UserRepository built from the same three singletons.
     */
    private UserRepository userRepository() {
      return new UserRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a RuleModuleUseCase into the chapter-modules view-model factory, the same use-case
  // type the rule-module component uses.
  private static final class ChapterModulesComponentImpl implements ChapterModulesComponent {
    private final DaggerAppComponent appComponent;

    private final ChapterModulesComponentImpl chapterModulesComponentImpl = this;

    private ChapterModulesComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(ChapterModulesViewModelFactory chapterModulesViewModelFactory) {
      injectChapterModulesViewModelFactory(chapterModulesViewModelFactory);
    }

    /**
     * Sets one member from a newly built rule-module use case.
     */
    private ChapterModulesViewModelFactory injectChapterModulesViewModelFactory(
        ChapterModulesViewModelFactory instance) {
      ChapterModulesViewModelFactory_MembersInjector.injectMRuleModuleUseCase(instance, ruleModuleUseCase());
      return instance;
    }

    /**
     * Wraps a new RuleModuleRepository.
     */
    private RuleModuleUseCase ruleModuleUseCase() {
      return new RuleModuleUseCase(ruleModuleRepository());
    }

    /**
     * Four-argument form: connectivity, remote, local data source, then preferences.
     */
    private RuleModuleRepository ruleModuleRepository() {
      return new RuleModuleRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.provideLocalDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a related-module use case over a four-source repository.
  private static final class RelatedModuleComponentImpl implements RelatedModuleComponent {
    private final DaggerAppComponent appComponent;

    private final RelatedModuleComponentImpl relatedModuleComponentImpl = this;

    private RelatedModuleComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(RelatedModuleViewModelFactory relatedModuleViewModelFactory) {
      injectRelatedModuleViewModelFactory(relatedModuleViewModelFactory);
    }

    /**
     * Sets one member and returns the instance.
     */
    private RelatedModuleViewModelFactory injectRelatedModuleViewModelFactory(
        RelatedModuleViewModelFactory instance) {
      RelatedModuleViewModelFactory_MembersInjector.injectMRelatedModuleUseCase(instance, relatedModuleUseCase());
      return instance;
    }

    /**
     * Wraps a new RelatedModuleRepository.
     */
    private RelatedModuleUseCase relatedModuleUseCase() {
      return new RelatedModuleUseCase(relatedModuleRepository());
    }

    /**
     * Takes the local data source third, between remote and preferences.
     */
    private RelatedModuleRepository relatedModuleRepository() {
      return new RelatedModuleRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.provideLocalDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects Gson and a RuleChapterUseCase into the rule-chapter view-model factory.
  private static final class RuleChapterComponentImpl implements RuleChapterComponent {
    private final DaggerAppComponent appComponent;

    private final RuleChapterComponentImpl ruleChapterComponentImpl = this;

    private RuleChapterComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(RuleChapterViewModelFactory ruleChapterViewModelFactory) {
      injectRuleChapterViewModelFactory(ruleChapterViewModelFactory);
    }

    /**
     * Gson is set first, then the use case; the two injections are independent of each other.
     */
    private RuleChapterViewModelFactory injectRuleChapterViewModelFactory(
        RuleChapterViewModelFactory instance) {
      // The memoized Gson shared across the root.
      RuleChapterViewModelFactory_MembersInjector.injectMGson(instance, appComponent.provideGsonProvider.get());
      // The member is named MRuleModuleUseCase but receives the RuleChapterUseCase built below.
      RuleChapterViewModelFactory_MembersInjector.injectMRuleModuleUseCase(instance, ruleChapterUseCase());
      return instance;
    }

    /**
     * Wraps a new RuleChapterRepository.
     */
    private RuleChapterUseCase ruleChapterUseCase() {
      return new RuleChapterUseCase(ruleChapterRepository());
    }

    /**
     * Connectivity, remote, local, then preferences.
     */
    private RuleChapterRepository ruleChapterRepository() {
      return new RuleChapterRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.provideLocalDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a quick-links use case over a four-source repository.
  private static final class QuickLinksComponentImpl implements QuickLinksComponent {
    private final DaggerAppComponent appComponent;

    private final QuickLinksComponentImpl quickLinksComponentImpl = this;

    private QuickLinksComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(QuickLinksViewModelFactory quickLinksViewModelFactory) {
      injectQuickLinksViewModelFactory(quickLinksViewModelFactory);
    }

    /**
     * Sets one member and returns the instance.
     */
    private QuickLinksViewModelFactory injectQuickLinksViewModelFactory(
        QuickLinksViewModelFactory instance) {
      QuickLinksViewModelFactory_MembersInjector.injectMQuickLinksUseCase(instance, quickLinksUseCase());
      return instance;
    }

    /**
     * Wraps a new QuickLinksRepository.
     */
    private QuickLinksUseCase quickLinksUseCase() {
      return new QuickLinksUseCase(quickLinksRepository());
    }

    /**
     * Uses the local data source as well as the usual three singletons.
     */
    private QuickLinksRepository quickLinksRepository() {
      return new QuickLinksRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.provideLocalDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a rule-module use case and Gson into the rule-module view-model factory.
  private static final class RuleModuleComponentImpl implements RuleModuleComponent {
    private final DaggerAppComponent appComponent;

    private final RuleModuleComponentImpl ruleModuleComponentImpl = this;

    private RuleModuleComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(RuleModuleViewModelFactory ruleModuleViewModelFactory) {
      injectRuleModuleViewModelFactory(ruleModuleViewModelFactory);
    }

    /**
     * Here the use case is set before Gson, the reverse of the rule-chapter component; the order
     * has no effect because neither injection reads the other.
     */
    private RuleModuleViewModelFactory injectRuleModuleViewModelFactory(
        RuleModuleViewModelFactory instance) {
      // New RuleModuleUseCase per call.
      RuleModuleViewModelFactory_MembersInjector.injectMRuleModuleUseCase(instance, ruleModuleUseCase());
      // Shared Gson from the root.
      RuleModuleViewModelFactory_MembersInjector.injectMGson(instance, appComponent.provideGsonProvider.get());
      return instance;
    }

    /**
     * Wraps a new RuleModuleRepository.
     */
    private RuleModuleUseCase ruleModuleUseCase() {
      return new RuleModuleUseCase(ruleModuleRepository());
    }

    /**
     * Connectivity, remote, local, then preferences.
     */
    private RuleModuleRepository ruleModuleRepository() {
      return new RuleModuleRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.provideLocalDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects Gson and a module-details use case into the module-details view-model factory.
  private static final class ModuleDetailsComponentImpl implements ModuleDetailsComponent {
    private final DaggerAppComponent appComponent;

    private final ModuleDetailsComponentImpl moduleDetailsComponentImpl = this;

    private ModuleDetailsComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(ModuleDetailsViewModelFactory moduleDetailsViewModelFactory) {
      injectModuleDetailsViewModelFactory(moduleDetailsViewModelFactory);
    }

    /**
     * Gson first, then the use case; both are set before the instance is returned.
     */
    private ModuleDetailsViewModelFactory injectModuleDetailsViewModelFactory(
        ModuleDetailsViewModelFactory instance) {
      // Shared Gson from the root.
      ModuleDetailsViewModelFactory_MembersInjector.injectMGson(instance, appComponent.provideGsonProvider.get());
      ModuleDetailsViewModelFactory_MembersInjector.injectMModuleDetailsUseCase(instance, moduleDetailsUseCase());
      return instance;
    }

    /**
     * Wraps a new ModuleDetailsRepository.
     */
    private ModuleDetailsUseCase moduleDetailsUseCase() {
      return new ModuleDetailsUseCase(moduleDetailsRepository());
    }

    /**
     * Three-argument form with no local data source.
     */
    private ModuleDetailsRepository moduleDetailsRepository() {
      return new ModuleDetailsRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a ChangeProfilePictureUseCase and Gson into the pick-file-source view-model factory.
  private static final class PickFileSourceComponentImpl implements PickFileSourceComponent {
    private final DaggerAppComponent appComponent;

    private final PickFileSourceComponentImpl pickFileSourceComponentImpl = this;

    private PickFileSourceComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(PickFileSourceViewModelFactory pickFileSourceViewModelFactory) {
      injectPickFileSourceViewModelFactory(pickFileSourceViewModelFactory);
    }

    /**
     * Sets the use case, then Gson, and returns the same instance.
     */
    private PickFileSourceViewModelFactory injectPickFileSourceViewModelFactory(
        PickFileSourceViewModelFactory instance) {
      PickFileSourceViewModelFactory_MembersInjector.injectMChangeProfilePictureUseCase(instance, changeProfilePictureUseCase());
      PickFileSourceViewModelFactory_MembersInjector.injectMGson(instance, appComponent.provideGsonProvider.get());
      return instance;
    }

    /**
     * Wraps a new ChangeProfilePictureRepository.
     */
    private ChangeProfilePictureUseCase changeProfilePictureUseCase() {
      return new ChangeProfilePictureUseCase(changeProfilePictureRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private ChangeProfilePictureRepository changeProfilePictureRepository() {
      return new ChangeProfilePictureRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a manage-experience use case into the experience-details view-model factory.
  private static final class ExperienceDetailsComponentImpl implements ExperienceDetailsComponent {
    private final DaggerAppComponent appComponent;

    private final ExperienceDetailsComponentImpl experienceDetailsComponentImpl = this;

    private ExperienceDetailsComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(ExperienceDetailsViewModelFactory experienceDetailsViewModelFactory) {
      injectExperienceDetailsViewModelFactory(experienceDetailsViewModelFactory);
    }

    /**
     * One member is set from a use case built with a context and two repositories.
     */
    private ExperienceDetailsViewModelFactory injectExperienceDetailsViewModelFactory(
        ExperienceDetailsViewModelFactory instance) {
      ExperienceDetailsViewModelFactory_MembersInjector.injectMManageExperienceUseCase(instance, manageExperienceUseCase());
      return instance;
    }

    /**
     * Needs the root Context plus two new repositories, experience and user, built by the methods
     * below.
     */
    private ManageExperienceUseCase manageExperienceUseCase() {
      return new ManageExperienceUseCase(appComponent.applicationContext, manageExperienceRepository(), userRepository());
    }

    /**
     * Wraps the shared connectivity, remote and preferences singletons.
     */
    private ManageExperienceRepository manageExperienceRepository() {
      return new ManageExperienceRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * A new UserRepository, separate from the ones other components build.
     */
    private UserRepository userRepository() {
      return new UserRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a manage-activities use case into the activity-details view-model factory.
  private static final class ActivityDetailsComponentImpl implements ActivityDetailsComponent {
    private final DaggerAppComponent appComponent;

    private final ActivityDetailsComponentImpl activityDetailsComponentImpl = this;

    private ActivityDetailsComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(ActivityDetailsViewModelFactory activityDetailsViewModelFactory) {
      injectActivityDetailsViewModelFactory(activityDetailsViewModelFactory);
    }

    /**
     * The member setter here is named injectManageActivitiesUseCase, without the M prefix the
     * other setters use.
     */
    private ActivityDetailsViewModelFactory injectActivityDetailsViewModelFactory(
        ActivityDetailsViewModelFactory instance) {
      ActivityDetailsViewModelFactory_MembersInjector.injectManageActivitiesUseCase(instance, manageActivitiesUseCase());
      return instance;
    }

    /**
     * Context plus two new repositories: activities and user.
     */
    private ManageActivitiesUseCase manageActivitiesUseCase() {
      return new ManageActivitiesUseCase(appComponent.applicationContext, manageActivitiesRepository(), userRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private ManageActivitiesRepository manageActivitiesRepository() {
      return new ManageActivitiesRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * A new UserRepository for this use case only.
     */
    private UserRepository userRepository() {
      return new UserRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a manage-activities use case into the manage-activities view-model factory, wired the
  // same way as the activity-details component.
  private static final class ManageActivitiesComponentImpl implements ManageActivitiesComponent {
    private final DaggerAppComponent appComponent;

    private final ManageActivitiesComponentImpl manageActivitiesComponentImpl = this;

    private ManageActivitiesComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(ManageActivitiesViewModelFactory manageActivitiesViewModelFactory) {
      injectManageActivitiesViewModelFactory(manageActivitiesViewModelFactory);
    }

    /**
     * Sets one member and returns the instance.
     */
    private ManageActivitiesViewModelFactory injectManageActivitiesViewModelFactory(
        ManageActivitiesViewModelFactory instance) {
      ManageActivitiesViewModelFactory_MembersInjector.injectMManageActivitiesUseCase(instance, manageActivitiesUseCase());
      return instance;
    }

    /**
     * Context plus two new repositories: activities and user.
     */
    private ManageActivitiesUseCase manageActivitiesUseCase() {
      return new ManageActivitiesUseCase(appComponent.applicationContext, manageActivitiesRepository(), userRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private ManageActivitiesRepository manageActivitiesRepository() {
      return new ManageActivitiesRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * A new UserRepository per call.
     */
    private UserRepository userRepository() {
      return new UserRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a listing use case and a manage-activities use case; the two use cases do not share a
  // UserRepository.
  private static final class ActivitiesListingComponentImpl implements ActivitiesListingComponent {
    private final DaggerAppComponent appComponent;

    private final ActivitiesListingComponentImpl activitiesListingComponentImpl = this;

    private ActivitiesListingComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(ActivitiesListingViewModelFactory activitiesListingViewModelFactory) {
      injectActivitiesListingViewModelFactory(activitiesListingViewModelFactory);
    }

    /**
     * Both members are set; each use case call runs userRepository() on its own, so one inject
     * builds two UserRepository objects over the same singletons.
     */
    private ActivitiesListingViewModelFactory injectActivitiesListingViewModelFactory(
        ActivitiesListingViewModelFactory instance) {
      // Listing use case, built with context, listing repository and user repository.
      ActivitiesListingViewModelFactory_MembersInjector.injectMActivitiesListingUseCase(instance, activitiesListingUseCase());
      // Manage-activities use case, injected under the member name MManageActivityUseCase.
      ActivitiesListingViewModelFactory_MembersInjector.injectMManageActivityUseCase(instance, manageActivitiesUseCase());
      return instance;
    }

    /**
     * Context first, then the two repositories built below.
     */
    private ActivitiesListingUseCase activitiesListingUseCase() {
      return new ActivitiesListingUseCase(appComponent.applicationContext, activitiesListingRepository(), userRepository());
    }

    /**
     * Four-argument form: connectivity, remote, local, preferences.
     */
    private ActivitiesListingRepository activitiesListingRepository() {
      return new ActivitiesListingRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.provideLocalDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * Called once by each use-case builder, giving two separate instances per inject.
     */
    private UserRepository userRepository() {
      return new UserRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * Built the same way as in the manage-activities component.
     */
    private ManageActivitiesUseCase manageActivitiesUseCase() {
      return new ManageActivitiesUseCase(appComponent.applicationContext, manageActivitiesRepository(), userRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private ManageActivitiesRepository manageActivitiesRepository() {
      return new ManageActivitiesRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a feedback-type use case over a four-source repository.
  private static final class FeedbackTypeComponentImpl implements FeedbackTypeComponent {
    private final DaggerAppComponent appComponent;

    private final FeedbackTypeComponentImpl feedbackTypeComponentImpl = this;

    private FeedbackTypeComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(FeedbackTypeViewModelFactory feedbackTypeViewModelFactory) {
      injectFeedbackTypeViewModelFactory(feedbackTypeViewModelFactory);
    }

    /**
     * Sets one member and returns the instance.
     */
    private FeedbackTypeViewModelFactory injectFeedbackTypeViewModelFactory(
        FeedbackTypeViewModelFactory instance) {
      FeedbackTypeViewModelFactory_MembersInjector.injectMFeedbackTypeUseCase(instance, feedbackTypeUseCase());
      return instance;
    }

    /**
     * Wraps a new FeedbackTypeRepository.
     */
    private FeedbackTypeUseCase feedbackTypeUseCase() {
      return new FeedbackTypeUseCase(feedbackTypeRepository());
    }

    /**
     * Connectivity, remote, local, then preferences.
     */
    private FeedbackTypeRepository feedbackTypeRepository() {
      return new FeedbackTypeRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.provideLocalDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a contact-us use case built from two repositories and no Context.
  private static final class ContactUsComponentImpl implements ContactUsComponent {
    private final DaggerAppComponent appComponent;

    private final ContactUsComponentImpl contactUsComponentImpl = this;

    private ContactUsComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(ContactUsViewModelFactory contactUsViewModelFactory) {
      injectContactUsViewModelFactory(contactUsViewModelFactory);
    }

    /**
     * Sets one member and returns the instance.
     */
    private ContactUsViewModelFactory injectContactUsViewModelFactory(
        ContactUsViewModelFactory instance) {
      ContactUsViewModelFactory_MembersInjector.injectMContactUsUseCase(instance, contactUsUseCase());
      return instance;
    }

    /**
     * Unlike most two-repository use cases here, this one receives no Context argument.
     */
    private ContactUsUseCase contactUsUseCase() {
      return new ContactUsUseCase(contactUsRepository(), userRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private ContactUsRepository contactUsRepository() {
      return new ContactUsRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * A new UserRepository for the contact-us use case.
     */
    private UserRepository userRepository() {
      return new UserRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a gender use case over a four-source repository.
  private static final class GenderComponentImpl implements GenderComponent {
    private final DaggerAppComponent appComponent;

    private final GenderComponentImpl genderComponentImpl = this;

    private GenderComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(GenderViewModelFactory genderViewModelFactory) {
      injectGenderViewModelFactory(genderViewModelFactory);
    }

    /**
     * Sets one member and returns the instance.
     */
    private GenderViewModelFactory injectGenderViewModelFactory(GenderViewModelFactory instance) {
      GenderViewModelFactory_MembersInjector.injectMGenderUseCase(instance, genderUseCase());
      return instance;
    }

    /**
     * Wraps a new GenderRepository.
     */
    private GenderUseCase genderUseCase() {
      return new GenderUseCase(genderRepository());
    }

    /**
     * Connectivity, remote, local, then preferences.
     */
    private GenderRepository genderRepository() {
      return new GenderRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.provideLocalDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects the More use case and a content-pages use case.
  private static final class MoreComponentImpl implements MoreComponent {
    private final DaggerAppComponent appComponent;

    private final MoreComponentImpl moreComponentImpl = this;

    private MoreComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(MoreViewModelFactory moreViewModelFactory) {
      injectMoreViewModelFactory(moreViewModelFactory);
    }

    /**
     * The two use cases are independent; each gets its own repository.
     */
    private MoreViewModelFactory injectMoreViewModelFactory(MoreViewModelFactory instance) {
      MoreViewModelFactory_MembersInjector.injectMMoreUseCase(instance, moreUseCase());
      MoreViewModelFactory_MembersInjector.injectMContentPageUseCase(instance, contentPagesUseCase());
      return instance;
    }

    /**
     * Wraps a new MoreRepository.
     */
    private MoreUseCase moreUseCase() {
      return new MoreUseCase(moreRepository());
    }

    /**
     * Argument order differs from the other four-source repositories: preferences comes third and
     * the local data source last.
     */
    private MoreRepository moreRepository() {
      return new MoreRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get(), appComponent.provideLocalDataSourceProvider.get());
    }

    /**
     * Wraps a new ContentPagesRepository, the same type the signup and register-landing components
     * build.
     */
    private ContentPagesUseCase contentPagesUseCase() {
      return new ContentPagesUseCase(contentPagesRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private ContentPagesRepository contentPagesRepository() {
      return new ContentPagesRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects three use cases (change password, login, user) into the change-password view-model
  // factory.
  private static final class ChangePasswordComponentImpl implements ChangePasswordComponent {
    private final DaggerAppComponent appComponent;

    private final ChangePasswordComponentImpl changePasswordComponentImpl = this;

    private ChangePasswordComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(ChangePasswordViewModelFactory changePasswordViewModelFactory) {
      injectChangePasswordViewModelFactory(changePasswordViewModelFactory);
    }

    /**
     * Sets the three members in turn; the change-password and user use cases each trigger their
     * own UserRepository.
     */
    private ChangePasswordViewModelFactory injectChangePasswordViewModelFactory(
        ChangePasswordViewModelFactory instance) {
      ChangePasswordViewModelFactory_MembersInjector.injectMChangePasswordUseCase(instance, changePasswordUseCase());
      ChangePasswordViewModelFactory_MembersInjector.injectMLoginUseCase(instance, loginUseCase());
      ChangePasswordViewModelFactory_MembersInjector.injectMUserUseCase(instance, userUseCase());
      return instance;
    }

    /**
     * Context, a new change-password repository and a new user repository.
     */
    private ChangePasswordUseCase changePasswordUseCase() {
      return new ChangePasswordUseCase(appComponent.applicationContext, changePasswordRepository(), userRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private ChangePasswordRepository changePasswordRepository() {
      return new ChangePasswordRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * Called by both changePasswordUseCase and userUseCase, so one inject creates two instances.
     */
    private UserRepository userRepository() {
      return new UserRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * Wraps a new LoginRepository.
     */
    private LoginUseCase loginUseCase() {
      return new LoginUseCase(loginRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * Context plus another new UserRepository, separate from the change-password one.
     */
    private UserUseCase userUseCase() {
      return new UserUseCase(appComponent.applicationContext, userRepository());
    }
  }

  // Injects a country-list use case.
  private static final class ListCountriesComponentImpl implements ListCountriesComponent {
    private final DaggerAppComponent appComponent;

    private final ListCountriesComponentImpl listCountriesComponentImpl = this;

    private ListCountriesComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(ListCountriesViewModelFactory listCountriesViewModelFactory) {
      injectListCountriesViewModelFactory(listCountriesViewModelFactory);
    }

    /**
     * Sets one member and returns the instance.
     */
    private ListCountriesViewModelFactory injectListCountriesViewModelFactory(
        ListCountriesViewModelFactory instance) {
      ListCountriesViewModelFactory_MembersInjector.injectMListCountriesUseCase(instance, listCountriesUseCase());
      return instance;
    }

    /**
     * Wraps a new ListCountriesRepository.
     */
    private ListCountriesUseCase listCountriesUseCase() {
      return new ListCountriesUseCase(listCountriesRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private ListCountriesRepository listCountriesRepository() {
      return new ListCountriesRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects an edit-profile use case built with a Context and two repositories.
  private static final class EditProfileComponentImpl implements EditProfileComponent {
    private final DaggerAppComponent appComponent;

    private final EditProfileComponentImpl editProfileComponentImpl = this;

    private EditProfileComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(EditProfileViewModelFactory editProfileViewModelFactory) {
      injectEditProfileViewModelFactory(editProfileViewModelFactory);
    }

    /**
     * Sets one member and returns the instance.
     */
    private EditProfileViewModelFactory injectEditProfileViewModelFactory(
        EditProfileViewModelFactory instance) {
      EditProfileViewModelFactory_MembersInjector.injectMEditProfileUseCase(instance, editProfileUseCase());
      return instance;
    }

    /**
     * Context, a new edit-profile repository and a new user repository.
     */
    private EditProfileUseCase editProfileUseCase() {
      return new EditProfileUseCase(appComponent.applicationContext, editProfileRepository(), userRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private EditProfileRepository editProfileRepository() {
      return new EditProfileRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * A new UserRepository per call.
     */
    private UserRepository userRepository() {
      return new UserRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a view-profile use case built with a Context and two repositories.
  private static final class ViewProfileComponentImpl implements ViewProfileComponent {
    private final DaggerAppComponent appComponent;

    private final ViewProfileComponentImpl viewProfileComponentImpl = this;

    private ViewProfileComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(ViewProfileViewModelFactory viewProfileViewModelFactory) {
      injectViewProfileViewModelFactory(viewProfileViewModelFactory);
    }

    /**
     * Sets one member and returns the instance.
     */
    private ViewProfileViewModelFactory injectViewProfileViewModelFactory(
        ViewProfileViewModelFactory instance) {
      ViewProfileViewModelFactory_MembersInjector.injectMViewProfileUseCase(instance, viewProfileUseCase());
      return instance;
    }

    /**
     * Context, a new view-profile repository and a new user repository.
     */
    private ViewProfileUseCase viewProfileUseCase() {
      return new ViewProfileUseCase(appComponent.applicationContext, viewProfileRepository(), userRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private ViewProfileRepository viewProfileRepository() {
      return new ViewProfileRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * A new UserRepository per call.
     */
    private UserRepository userRepository() {
      return new UserRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects the home use case, a user use case and the shared Gson into the home view-model
  // factory.
  private static final class HomeComponentImpl implements HomeComponent {
    private final DaggerAppComponent appComponent;

    private final HomeComponentImpl homeComponentImpl = this;

    private HomeComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(HomeViewModelFactory homeViewModelFactory) {
      injectHomeViewModelFactory(homeViewModelFactory);
    }

    /**
     * Sets three members; only Gson is shared across calls, and the two use cases are rebuilt each
     * time.
     */
    private HomeViewModelFactory injectHomeViewModelFactory(HomeViewModelFactory instance) {
      // Home use case over its own repository.
      HomeViewModelFactory_MembersInjector.injectMHomeUseCase(instance, homeUseCase());
      // User use case, which needs the root Context.
      HomeViewModelFactory_MembersInjector.injectMUserUseCase(instance, userUseCase());
      // Same Gson instance the root gives every other consumer.
      HomeViewModelFactory_MembersInjector.injectMGson(instance, appComponent.provideGsonProvider.get());
      return instance;
    }

    /**
     * Wraps a new HomeRepository.
     */
    private HomeUseCase homeUseCase() {
      return new HomeUseCase(homeRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private HomeRepository homeRepository() {
      return new HomeRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * Raw Context field from the root plus a new UserRepository.
     */
    private UserUseCase userUseCase() {
      return new UserUseCase(appComponent.applicationContext, userRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private UserRepository userRepository() {
      return new UserRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Has nothing to supply; its inject leaves the refresh view-model factory untouched.
  private static final class RefreshViewModelComponentImpl implements RefreshViewModelComponent {
    private final DaggerAppComponent appComponent;

    private final RefreshViewModelComponentImpl refreshViewModelComponentImpl = this;

    private RefreshViewModelComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The body is empty, so no member of the argument is set.
     */
    @Override
    public void inject(RefreshViewModelFactory refreshViewModelFactory) {
    }
  }

  // Injects a manage-experience use case into the manage-experience view-model factory.
  private static final class ManageExperienceComponentImpl implements ManageExperienceComponent {
    private final DaggerAppComponent appComponent;

    private final ManageExperienceComponentImpl manageExperienceComponentImpl = this;

    private ManageExperienceComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(ManageExperienceViewModelFactory manageExperienceViewModelFactory) {
      injectManageExperienceViewModelFactory(manageExperienceViewModelFactory);
    }

    /**
     * Sets one member and returns the instance.
     */
    private ManageExperienceViewModelFactory injectManageExperienceViewModelFactory(
        ManageExperienceViewModelFactory instance) {
      ManageExperienceViewModelFactory_MembersInjector.injectMManageExperienceUseCase(instance, manageExperienceUseCase());
      return instance;
    }

    /**
     * Context, a new experience repository and a new user repository.
     */
    private ManageExperienceUseCase manageExperienceUseCase() {
      return new ManageExperienceUseCase(appComponent.applicationContext, manageExperienceRepository(), userRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private ManageExperienceRepository manageExperienceRepository() {
      return new ManageExperienceRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * A new UserRepository per call.
     */
    private UserRepository userRepository() {
      return new UserRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects an experience-info use case and a manage-experience use case, each with its own
  // UserRepository.
  private static final class MyExperienceInfoComponentImpl implements MyExperienceInfoComponent {
    private final DaggerAppComponent appComponent;

    private final MyExperienceInfoComponentImpl myExperienceInfoComponentImpl = this;

    private MyExperienceInfoComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(MyExperienceInfoViewModelFactory myExperienceInfoViewModelFactory) {
      injectMyExperienceInfoViewModelFactory(myExperienceInfoViewModelFactory);
    }

    /**
     * Two members are set; together they build two UserRepository objects, one per use case.
     */
    private MyExperienceInfoViewModelFactory injectMyExperienceInfoViewModelFactory(
        MyExperienceInfoViewModelFactory instance) {
      // Experience-info use case, built with a Context and two repositories.
      MyExperienceInfoViewModelFactory_MembersInjector.injectMMyExperienceInfoUseCase(instance, myExperienceInfoUseCase());
      // The manage-experience use case, set through the member named MManageExperienceInfoUseCase.
      MyExperienceInfoViewModelFactory_MembersInjector.injectMManageExperienceInfoUseCase(instance, manageExperienceUseCase());
      return instance;
    }

    /**
     * Context, a new experience-info repository and a new user repository.
     */
    private MyExperienceInfoUseCase myExperienceInfoUseCase() {
      return new MyExperienceInfoUseCase(appComponent.applicationContext, myExperienceInfoRepository(), userRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private MyExperienceInfoRepository myExperienceInfoRepository() {
      return new MyExperienceInfoRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * Called by both use-case builders in this component, giving separate instances.
     */
    private UserRepository userRepository() {
      return new UserRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * Built the same way as in the manage-experience component.
     */
    private ManageExperienceUseCase manageExperienceUseCase() {
      return new ManageExperienceUseCase(appComponent.applicationContext, manageExperienceRepository(), userRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private ManageExperienceRepository manageExperienceRepository() {
      return new ManageExperienceRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a persona-choice use case.
  private static final class ChoosePersonaComponentImpl implements ChoosePersonaComponent {
    private final DaggerAppComponent appComponent;

    private final ChoosePersonaComponentImpl choosePersonaComponentImpl = this;

    private ChoosePersonaComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(ChoosePersonaViewModelFactory choosePersonaViewModelFactory) {
      injectChoosePersonaViewModelFactory(choosePersonaViewModelFactory);
    }

    /**
     * Sets one member and returns the instance.
     */
    private ChoosePersonaViewModelFactory injectChoosePersonaViewModelFactory(
        ChoosePersonaViewModelFactory instance) {
      ChoosePersonaViewModelFactory_MembersInjector.injectMChoosePersonaUseCase(instance, choosePersonaUseCase());
      return instance;
    }

    /**
     * Wraps a new ChoosePersonaRepository.
     */
    private ChoosePersonaUseCase choosePersonaUseCase() {
      return new ChoosePersonaUseCase(choosePersonaRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private ChoosePersonaRepository choosePersonaRepository() {
      return new ChoosePersonaRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects an email-verification use case into its own screen's view-model factory.
  private static final class EmailVerificationComponentImpl implements EmailVerificationComponent {
    private final DaggerAppComponent appComponent;

    private final EmailVerificationComponentImpl emailVerificationComponentImpl = this;

    private EmailVerificationComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(EmailVerificationViewModelFactory emailVerificationViewModelFactory) {
      injectEmailVerificationViewModelFactory(emailVerificationViewModelFactory);
    }

    /**
     * Sets one member and returns the instance.
     */
    private EmailVerificationViewModelFactory injectEmailVerificationViewModelFactory(
        EmailVerificationViewModelFactory instance) {
      EmailVerificationViewModelFactory_MembersInjector.injectMEmailVerificationUseCase(instance, emailVerificationUseCase());
      return instance;
    }

    /**
     * Wraps a new EmailVerificationRepository.
     */
    private EmailVerificationUseCase emailVerificationUseCase() {
      return new EmailVerificationUseCase(emailVerificationRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private EmailVerificationRepository emailVerificationRepository() {
      return new EmailVerificationRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a forgot-password use case.
  private static final class ForgotPasswordComponentImpl implements ForgotPasswordComponent {
    private final DaggerAppComponent appComponent;

    private final ForgotPasswordComponentImpl forgotPasswordComponentImpl = this;

    private ForgotPasswordComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(ForgotPasswordViewModelFactory forgotPasswordViewModelFactory) {
      injectForgotPasswordViewModelFactory(forgotPasswordViewModelFactory);
    }

    /**
     * Sets one member and returns the instance.
     */
    private ForgotPasswordViewModelFactory injectForgotPasswordViewModelFactory(
        ForgotPasswordViewModelFactory instance) {
      ForgotPasswordViewModelFactory_MembersInjector.injectMForgotPasswordUseCase(instance, forgotPasswordUseCase());
      return instance;
    }

    /**
     * Wraps a new ForgotPasswordRepository.
     */
    private ForgotPasswordUseCase forgotPasswordUseCase() {
      return new ForgotPasswordUseCase(forgotPasswordRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private ForgotPasswordRepository forgotPasswordRepository() {
      return new ForgotPasswordRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects five use cases into the signup view-model factory; social login and social
  // registration each get their own RegisterLandingRepository.
  private static final class SignupComponentImpl implements SignupComponent {
    private final DaggerAppComponent appComponent;

    private final SignupComponentImpl signupComponentImpl = this;

    private SignupComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(SignupViewModelFactory signupViewModelFactory) {
      injectSignupViewModelFactory(signupViewModelFactory);
    }

    /**
     * Five members are set in turn, and each use case is built just before its setter runs.
     */
    private SignupViewModelFactory injectSignupViewModelFactory(SignupViewModelFactory instance) {
      // Social-login use case over a new register-landing repository.
      SignupViewModelFactory_MembersInjector.injectMSocialLoginUseCase(instance, socialLoginUseCase());
      // The member name is spelled MSingupUseCase and receives the SignupUseCase.
      SignupViewModelFactory_MembersInjector.injectMSingupUseCase(instance, signupUseCase());
      // Content-pages use case, used here next to sign-up.
      SignupViewModelFactory_MembersInjector.injectMContentPagesUseCase(instance, contentPagesUseCase());
      // Social-registration use case over another register-landing repository.
      SignupViewModelFactory_MembersInjector.injectMSocialRegistrationUseCase(instance, socialRegistrationUseCase());
      // Login use case over its own repository.
      SignupViewModelFactory_MembersInjector.injectMLoginUseCase(instance, loginUseCase());
      return instance;
    }

    /**
     * Uses the same repository type as the social-registration use case, but not the same
     * instance.
     */
    private SocialLoginUseCase socialLoginUseCase() {
      return new SocialLoginUseCase(registerLandingRepository());
    }

    /**
     * Called once by each social use-case builder, so one inject creates two instances.
     */
    private RegisterLandingRepository registerLandingRepository() {
      return new RegisterLandingRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * Wraps a new SignupRepository.
     */
    private SignupUseCase signupUseCase() {
      return new SignupUseCase(signupRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private SignupRepository signupRepository() {
      return new SignupRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * Wraps a new ContentPagesRepository.
     */
    private ContentPagesUseCase contentPagesUseCase() {
      return new ContentPagesUseCase(contentPagesRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private ContentPagesRepository contentPagesRepository() {
      return new ContentPagesRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * Gets its own register-landing repository through a second call to the builder above.
     */
    private SocialRegistrationUseCase socialRegistrationUseCase() {
      return new SocialRegistrationUseCase(registerLandingRepository());
    }

    /**
     * Wraps a new LoginRepository.
     */
    private LoginUseCase loginUseCase() {
      return new LoginUseCase(loginRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a splash use case, which itself contains login and social-login use cases, and a
  // force-update use case.
  private static final class SplashComponentImpl implements SplashComponent {
    private final DaggerAppComponent appComponent;

    private final SplashComponentImpl splashComponentImpl = this;

    private SplashComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(SplashViewModelFactory splashViewModelFactory) {
      injectSplashViewModelFactory(splashViewModelFactory);
    }

    /**
     * Sets two members; building the splash use case also builds three repositories underneath it.
     */
    private SplashViewModelFactory injectSplashViewModelFactory(SplashViewModelFactory instance) {
      // Splash use case composed of a repository and two other use cases.
      SplashViewModelFactory_MembersInjector.injectMSplashUseCase(instance, splashUseCase());
      // Force-update use case, whose repository also reads the local data source.
      SplashViewModelFactory_MembersInjector.injectMForceUpdateUseCase(instance, forceUpdateUseCase());
      return instance;
    }

    /**
     * Nesting: the splash use case receives other use cases rather than bare repositories, each
     * built just before it.
     */
    private SplashUseCase splashUseCase() {
      return new SplashUseCase(splashRepository(), loginUseCase(), socialLoginUseCase());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private SplashRepository splashRepository() {
      return new SplashRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * Wraps a new LoginRepository.
     */
    private LoginUseCase loginUseCase() {
      return new LoginUseCase(loginRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * Wraps a new RegisterLandingRepository.
     */
    private SocialLoginUseCase socialLoginUseCase() {
      return new SocialLoginUseCase(registerLandingRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private RegisterLandingRepository registerLandingRepository() {
      return new RegisterLandingRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * Wraps a new ForceUpdateRepository.
     */
    private ForceUpdateUseCase forceUpdateUseCase() {
      return new ForceUpdateUseCase(forceUpdateRepository());
    }

    /**
     * Four-argument form: connectivity, remote, local, then preferences.
     */
    private ForceUpdateRepository forceUpdateRepository() {
      return new ForceUpdateRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.provideLocalDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects a single login use case.
  private static final class LoginComponentImpl implements LoginComponent {
    private final DaggerAppComponent appComponent;

    private final LoginComponentImpl loginComponentImpl = this;

    private LoginComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(LoginViewModelFactory loginViewModelFactory) {
      injectLoginViewModelFactory(loginViewModelFactory);
    }

    /**
     * Sets one member and returns the instance.
     */
    private LoginViewModelFactory injectLoginViewModelFactory(LoginViewModelFactory instance) {
      LoginViewModelFactory_MembersInjector.injectMLoginUseCase(instance, loginUseCase());
      return instance;
    }

    /**
     * Wraps a new LoginRepository.
     */
    private LoginUseCase loginUseCase() {
      return new LoginUseCase(loginRepository());
    }

    /**
     * Connectivity, remote and preferences singletons.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }

  // Injects social-login, social-registration and content-pages use cases into the
  // register-landing view-model factory.
  private static final class RegisterLandingComponentImpl implements RegisterLandingComponent {
    private final DaggerAppComponent appComponent;

    private final RegisterLandingComponentImpl registerLandingComponentImpl = this;

    private RegisterLandingComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the helper below.
     */
    @Override
    public void inject(RegisterLandingViewModelFactory registerLandingViewModelFactory) {
      injectRegisterLandingViewModelFactory(registerLandingViewModelFactory);
    }

    /**
     * Three members are set; the two social use cases end up with separate
     * RegisterLandingRepository objects.
     */
    private RegisterLandingViewModelFactory injectRegisterLandingViewModelFactory(
        RegisterLandingViewModelFactory instance) {
      // Social-login use case.
      RegisterLandingViewModelFactory_MembersInjector.injectMSocialLoginUseCase(instance, socialLoginUseCase());
      // Social-registration use case.
      RegisterLandingViewModelFactory_MembersInjector.injectMSocialRegistrationUseCase(instance, socialRegistrationUseCase());
      // The setter is named injectMIContentPagesUseCase and receives the content-pages use case.
      RegisterLandingViewModelFactory_MembersInjector.injectMIContentPagesUseCase(instance, contentPagesUseCase());
      return instance;
    }

    /**
     * Wraps a new RegisterLandingRepository.
     */
    private SocialLoginUseCase socialLoginUseCase() {
      return new SocialLoginUseCase(registerLandingRepository());
    }

    /**
     * Called by both social use-case builders, once each.
     */
    private RegisterLandingRepository registerLandingRepository() {
      return new RegisterLandingRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }

    /**
     * Second call to the repository builder, separate from the one the social-login use case gets.
     */
    private SocialRegistrationUseCase socialRegistrationUseCase() {
      return new SocialRegistrationUseCase(registerLandingRepository());
    }

    /**
     * Wraps a new ContentPagesRepository.
     */
    private ContentPagesUseCase contentPagesUseCase() {
      return new ContentPagesUseCase(contentPagesRepository());
    }

    /**
     * Connectivity, remote and preferences singletons, in the same order as every three-argument
     * repository here.
     */
    private ContentPagesRepository contentPagesRepository() {
      return new ContentPagesRepository(appComponent.provideConnectivityProvider.get(), appComponent.provideRemoteDataSourceProvider.get(), appComponent.providePreferencesHelperProvider.get());
    }
  }
}
