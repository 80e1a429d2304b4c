/*
 * Lists the available languages in a RecyclerView, one radio-button row each. Each row's text and
 * checked state come from its LanguageDataSettings entry. A tap anywhere on a row's container
 * reports that language's name to the listener. The listener is the ChangeLanguageFragment passed
 * in, typed as a LanguageListener.
 */
package ui.language

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalnerix.common.entities.api.LanguageDataSettings

import fo.ItemChangeLanguageBinding

import com.zalnerix.settings.ui.ChangeLanguageFragment

import settings.SettingsRepository

class LanguageAdapter(
   val languageList : ArrayList<LanguageDataSettings>,
   onClickChangeLanguageListener : ChangeLanguageFragment,
   val settingsRepository : SettingsRepository
):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
   
   /**
    * This assignment compiles only because ChangeLanguageFragment is a LanguageListener. The
    * adapter never uses any of its other members.
    */
   val listener : LanguageListener = onClickChangeLanguageListener
   
   override fun getItemCount():Int=languageList.size
   
   override fun onBindViewHolder(holder :RecyclerView.ViewHolder,position :Int){
      (holder as LanguageViewHolder).itemBinding.apply {
         languageList[position].apply {
            rbSettingsItemChangeLanguage.text = languageName
            // The adapter never changes selected itself. A new checked state appears only after
            // the list is updated and the rows are bound again.
            rbSettingsItemChangeLanguage.isChecked = selected
            itemContainer.setOnClickListener { listener.onLanguageSelected(languageName) }
         }
      }
   }
   
   override fun onCreateViewHolder(parent :ViewGroup,viewType :Int):RecyclerView.ViewHolder{
      val inflater = LayoutInflater.from(parent.context)
      val binding= ItemChangeLanguageBinding.inflate(inflater,parent,false).apply {
         // The app color is applied once per created holder, so recycled rows keep the color read
         // when they were inflated.
         setAppColor(settingsRepository.preferences.getAppColor())
      }
      return LanguageViewHolder(binding)
   }
}
