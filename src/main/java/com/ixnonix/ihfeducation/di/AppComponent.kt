/*
 * Root Dagger graph of the app, built from AppModule, RetrofitModule and SubComponentsModule, with
 * the application Context bound when it is created. It hands out factories for the per-screen
 * subcomponents, and each of those builds a child graph that reuses the singletons held here. It
 * can also inject fields into a BaseActivity. Create it once through Factory.create and keep that
 * instance, because every @Singleton binding lives only as long as the component object does.
 */
package com.ixnonix.ihfeducation.di

import android.content.Context

import androidx.viewbinding.ViewBinding

import com.ixnonix.ihfeducation.retrofit.RetrofitModule
import com.ixnonix.ihfeducation.ui.activities.activities_listing.ActivitiesListingComponent
import com.ixnonix.ihfeducation.ui.activities.details.ActivityDetailsComponent
import com.ixnonix.ihfeducation.ui.activities.manage_activities.ManageActivitiesComponent
import com.ixnonix.ihfeducation.ui.base.BaseActivity
import com.ixnonix.ihfeducation.ui.base.refresh.RefreshViewModelComponent
import com.ixnonix.ihfeducation.ui.change_password.ChangePasswordComponent
import com.ixnonix.ihfeducation.ui.chapter_modules.ChapterModulesComponent
import com.ixnonix.ihfeducation.ui.choose_persona.ChoosePersonaComponent
import com.ixnonix.ihfeducation.ui.contact_us.ContactUsComponent
import com.ixnonix.ihfeducation.ui.contact_us.feedback_type.FeedbackTypeComponent
import com.ixnonix.ihfeducation.ui.email_verification.EmailVerificationComponent
import com.ixnonix.ihfeducation.ui.experience.details.ExperienceDetailsComponent
import com.ixnonix.ihfeducation.ui.experience.manage_experience.ManageExperienceComponent
import com.ixnonix.ihfeducation.ui.experience.my_experience_info.MyExperienceInfoComponent
import com.ixnonix.ihfeducation.ui.forgot_password.ForgotPasswordComponent
import com.ixnonix.ihfeducation.ui.home.HomeComponent
import com.ixnonix.ihfeducation.ui.introduction.IntroductionComponent
import com.ixnonix.ihfeducation.ui.login.LoginComponent
import com.ixnonix.ihfeducation.ui.module_details.ModuleDetailsComponent
import com.ixnonix.ihfeducation.ui.more.MoreComponent
import com.ixnonix.ihfeducation.ui.pick_file_source.PickFileSourceComponent
import com.ixnonix.ihfeducation.ui.profile.edit_profile.EditProfileComponent
import com.ixnonix.ihfeducation.ui.profile.edit_profile.gender.GenderComponent
import com.ixnonix.ihfeducation.ui.profile.edit_profile.list_countries.ListCountriesComponent
import com.ixnonix.ihfeducation.ui.profile.view_profile.ViewProfileComponent
import com.ixnonix.ihfeducation.ui.profile_tab_container.ProfileTabContainerComponent
import com.ixnonix.ihfeducation.ui.quick_links.QuickLinksComponent
import com.ixnonix.ihfeducation.ui.register_landing.RegisterLandingComponent
import com.ixnonix.ihfeducation.ui.related_module.RelatedModuleComponent
import com.ixnonix.ihfeducation.ui.rule_chapter.RuleChapterComponent
import com.ixnonix.ihfeducation.ui.rule_module.RuleModuleComponent
import com.ixnonix.ihfeducation.ui.set_password.SetPasswordComponent
import com.ixnonix.ihfeducation.ui.signup.SignupComponent
import com.ixnonix.ihfeducation.ui.splash.SplashComponent
import com.ixnonix.ihfeducation.ui.verification.VerificationComponent

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, RetrofitModule::class, SubComponentsModule::class])
interface AppComponent {

    /**
     * Dagger generates this factory's implementation, and its create method is how the component
     * gets built.
     */
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance applicationContext: Context): AppComponent
    }

    //Sub-Component Factories
    //Start
    fun splashComponent(): SplashComponent.Factory
    /**
     * Each of these methods returns a factory. Calling create on it yields a subcomponent whose
     * graph inherits this component's bindings, such as the singleton Gson, ConnectionUtils,
     * preferences data source and remote data source, so those objects are shared across screens.
     */
    fun loginComponent(): LoginComponent.Factory
    fun singupComponent(): SignupComponent.Factory
    fun forgotPasswordComponent(): ForgotPasswordComponent.Factory
    fun emailVerificationComponent(): EmailVerificationComponent.Factory
    fun changePasswordComponent(): ChangePasswordComponent.Factory
    fun viewProfileComponent(): ViewProfileComponent.Factory
    fun choosePersonaComponent(): ChoosePersonaComponent.Factory
    fun registerLandingComponent(): RegisterLandingComponent.Factory
    fun homeComponent(): HomeComponent.Factory
    fun profileTabContainerComponent(): ProfileTabContainerComponent.Factory
    fun editProfileComponent(): EditProfileComponent.Factory
    fun listCountriesComponent(): ListCountriesComponent.Factory
    fun genderComponent(): GenderComponent.Factory
    fun myExperienceInfoComponent(): MyExperienceInfoComponent.Factory
    fun manageExperienceComponent(): ManageExperienceComponent.Factory
    fun contactUsComponent(): ContactUsComponent.Factory
    fun feedbackTypeComponent(): FeedbackTypeComponent.Factory
    fun moreComponent(): MoreComponent.Factory
    fun activitiesListingComponent(): ActivitiesListingComponent.Factory
    fun manageActivitiesComponent(): ManageActivitiesComponent.Factory
    fun activityDetailsComponent(): ActivityDetailsComponent.Factory
    fun experienceDetailsComponent(): ExperienceDetailsComponent.Factory
    /**
     * The method name and the returned PickFileSourceComponent type differ, so search by the type
     * when tracing where this screen's graph is built.
     */
    fun changeProfilePictureComponent(): PickFileSourceComponent.Factory
    fun quickLinksComponent(): QuickLinksComponent.Factory
    fun ruleChaptersComponent(): RuleChapterComponent.Factory
    fun moduleDetailsComponent(): ModuleDetailsComponent.Factory
    fun ruleModuleComponent(): RuleModuleComponent.Factory
    fun relatedModuleComponent(): RelatedModuleComponent.Factory
    /**
     * RefreshViewModelComponent is not listed in SubComponentsModule, so this factory method alone
     * declares it as a child of this component. Removing the method would detach that subcomponent
     * from the graph.
     */
    fun refreshViewModelComponent(): RefreshViewModelComponent.Factory
    fun chapterModulesComponent(): ChapterModulesComponent.Factory
    fun verificationComponent(): VerificationComponent.Factory
    fun setPasswordComponent(): SetPasswordComponent.Factory
    fun introductionComponent(): IntroductionComponent.Factory
    //End

    fun inject(baseActivity: BaseActivity<ViewBinding?>)
}
