package sg.com.selsadex.appbt.di

import org.koin.dsl.module

/** The tutorials shown over each screen. */
val tutorialModule = module(moduleDeclaration = TutorialModuleBlock)
