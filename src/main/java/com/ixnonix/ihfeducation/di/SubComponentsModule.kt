/*
 * Registers the screen-level subcomponents as children of any component that installs this module,
 * which AppComponent does. Dagger then generates each child graph with access to the parent's
 * bindings. It also makes each child's Factory available for injection. The class body is empty
 * because the annotation carries everything, and the module provides no bindings of its own.
 */
package com.ixnonix.ihfeducation.di

import com.ixnonix.ihfeducation.ui.activities.activities_listing.ActivitiesListingComponent
import com.ixnonix.ihfeducation.ui.activities.details.ActivityDetailsComponent
import com.ixnonix.ihfeducation.ui.activities.manage_activities.ManageActivitiesComponent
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

import dagger.Module

/**
 * Each new subcomponent has to be added either to this list or as a factory method on
 * AppComponent. Otherwise Dagger cannot build it from the app graph and fails at compile time
 * wherever its Factory is requested. The order of the list has no effect.
 * RefreshViewModelComponent is not listed here; it is declared only through its factory method on
 * AppComponent, which Dagger also accepts.
 */
@Module(
        subcomponents =
        [RegisterLandingComponent::class,
            SplashComponent::class,
            SignupComponent::class,
            ForgotPasswordComponent::class,
            EmailVerificationComponent::class,
            LoginComponent::class,
            ViewProfileComponent::class,
            ChoosePersonaComponent::class,
            HomeComponent::class,
            ChangePasswordComponent::class,
            EditProfileComponent::class,
            ListCountriesComponent::class,
            GenderComponent::class,
            MyExperienceInfoComponent::class,
            ManageExperienceComponent::class,
            ContactUsComponent::class,
            FeedbackTypeComponent::class,
            MoreComponent::class,
            ActivitiesListingComponent::class,
            ManageActivitiesComponent::class,
            ActivityDetailsComponent::class,
            ExperienceDetailsComponent::class,
            PickFileSourceComponent::class,
            QuickLinksComponent::class,
            RuleChapterComponent::class,
            ModuleDetailsComponent::class,
            RuleModuleComponent::class,
            RelatedModuleComponent::class,
            ChapterModulesComponent::class,
            ProfileTabContainerComponent::class,
            VerificationComponent::class,
            SetPasswordComponent::class,
            IntroductionComponent::class]
)
class SubComponentsModule {
}
